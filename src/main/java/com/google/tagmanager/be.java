package com.google.tagmanager;

import android.util.Log;

/**
 * Logs to logcat under the "GoogleTagManager" tag. The level starts at WARNING.
 */
final class be implements ct {
  private cu a;

  be() {
    this.a = cu.WARNING;
  }

  @Override
  public void d(String message) {
    // A message is logged when the set level's ordinal is at or below the message level's ordinal.
    // This depends on the order in which cu is declared. For example, at WARNING, w and e are
    // written only if DEBUG and INFO come before WARNING.
    if (this.a.ordinal() <= cu.DEBUG.ordinal()) {
      Log.d("GoogleTagManager", message);
    }
  }

  @Override
  public void d(String message, Throwable throwable) {
    if (this.a.ordinal() <= cu.DEBUG.ordinal()) {
      Log.d("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public void e(String message) {
    if (this.a.ordinal() <= cu.ERROR.ordinal()) {
      Log.e("GoogleTagManager", message);
    }
  }

  @Override
  public void e(String message, Throwable throwable) {
    if (this.a.ordinal() <= cu.ERROR.ordinal()) {
      Log.e("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public cu getLogLevel() {
    return this.a;
  }

  @Override
  public void i(String message) {
    if (this.a.ordinal() <= cu.INFO.ordinal()) {
      Log.i("GoogleTagManager", message);
    }
  }

  @Override
  public void i(String message, Throwable throwable) {
    if (this.a.ordinal() <= cu.INFO.ordinal()) {
      Log.i("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public void setLogLevel(cu level) {
    this.a = level;
  }

  @Override
  public void v(String message) {
    if (this.a.ordinal() <= cu.VERBOSE.ordinal()) {
      Log.v("GoogleTagManager", message);
    }
  }

  @Override
  public void v(String message, Throwable throwable) {
    if (this.a.ordinal() <= cu.VERBOSE.ordinal()) {
      Log.v("GoogleTagManager", message, throwable);
    }
  }

  @Override
  public void w(String message) {
    if (this.a.ordinal() <= cu.WARNING.ordinal()) {
      Log.w("GoogleTagManager", message);
    }
  }

  @Override
  public void w(String message, Throwable throwable) {
    if (this.a.ordinal() <= cu.WARNING.ordinal()) {
      Log.w("GoogleTagManager", message, throwable);
    }
  }
}
