/*
 * Logger2 that drops every message, ignores setLogLevel and always reports LogLevel.NONE. Logger
 * installs it when given null, and getLogger reports it as no logger.
 */
package com.google.tagmanager;

class NoOpLogger implements Logger2 {
   public void d(String info) {
   }

   public void d(String message, Throwable throwable) {
   }

   public void e(String message) {
   }

   public void e(String message, Throwable throwable) {
   }

   public LogLevel getLogLevel() {
      return LogLevel.NONE;
   }

   public void i(String info) {
   }

   public void i(String message, Throwable throwable) {
   }

   public void setLogLevel(LogLevel logLevel) {
   }

   public void v(String error) {
   }

   public void v(String message, Throwable throwable) {
   }

   public void w(String warning) {
   }

   public void w(String message, Throwable throwable) {
   }
}
