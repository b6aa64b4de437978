package com.google.tagmanager;

import android.util.Log;

/**
 * Logs to logcat under the "GoogleTagManager" tag. The level starts at WARNING.
 */
final class LogcatLogger implements Logger2 {
  private LogLevel logLevel;

  LogcatLogger() {
    this.logLevel = LogLevel.WARNING;
  }

  @Override
  public void d(String message) {
    // A message is logged when the set level's ordinal is at or below the message level's ordinal.
    // This depends on the order in which LogLevel is declared. For example, at WARNING, w and e are
    // written only if DEBUG and INFO come before WARNING.
    if (this.logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) {
      Log.d("GoogleTagManager", message);
    }
  }

  @Override
  public void d(String message, Throwable throwable) {
    if (this.logLevel.ordinal() <= LogLevel.DEBUG.ordinal()) {
      Log.d("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public void e(String message) {
    if (this.logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
      Log.e("GoogleTagManager", message);
    }
  }

  @Override
  public void e(String message, Throwable throwable) {
    if (this.logLevel.ordinal() <= LogLevel.ERROR.ordinal()) {
      Log.e("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public LogLevel getLogLevel() {
    return this.logLevel;
  }

  @Override
  public void i(String message) {
    if (this.logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
      Log.i("GoogleTagManager", message);
    }
  }

  @Override
  public void i(String message, Throwable throwable) {
    if (this.logLevel.ordinal() <= LogLevel.INFO.ordinal()) {
      Log.i("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public void setLogLevel(LogLevel level) {
    this.logLevel = level;
  }

  @Override
  public void v(String message) {
    if (this.logLevel.ordinal() <= LogLevel.VERBOSE.ordinal()) {
      Log.v("GoogleTagManager", message);
    }
  }

  @Override
  public void v(String message, Throwable throwable) {
    if (this.logLevel.ordinal() <= LogLevel.VERBOSE.ordinal()) {
      Log.v("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public void w(String message) {
    if (this.logLevel.ordinal() <= LogLevel.WARNING.ordinal()) {
      Log.w("GoogleTagManager", message);
    }
  }

  @Override
  public void w(String message, Throwable throwable) {
    if (this.logLevel.ordinal() <= LogLevel.WARNING.ordinal()) {
      Log.w("GoogleTagManager", message, throwable);
    }
  }
}
