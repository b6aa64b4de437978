/*
 * Static facade that forwards every logging call to one shared Logger2 instance, which starts as a
 * LogcatLogger. setLogger swaps that instance for all callers at once.
 */
package com.google.tagmanager;

final class Logger {
   /**
    * This field is never null after setLogger runs, because a null argument is replaced with a
    * NoOpLogger.
    */
   static Logger2 logger = new LogcatLogger();

   public static void d(String info) {
      logger.d(info);
   }

   public static void d(String message, Throwable throwable) {
      logger.d(message, throwable);
   }

   public static void e(String message) {
      logger.e(message);
   }

   public static void e(String message, Throwable throwable) {
      logger.e(message, throwable);
   }

   public static LogLevel getLogLevel() {
      return logger.getLogLevel();
   }

   // The no-op logger counts as no logger set.
   public static Logger2 getLogger() {
      // The check uses the exact class, so a subclass of NoOpLogger is returned as it is.
      return logger.getClass() == NoOpLogger.class?null:logger;
   }

   public static void i(String info) {
      logger.i(info);
   }

   public static void i(String message, Throwable throwable) {
      logger.i(message, throwable);
   }

   public static void setLogger(Logger2 logger) {
      // Storing a NoOpLogger instead of null keeps every forwarding method off a null field, and
      // getLogger then returns null again, so setting null and reading it back round-trip.
      if(logger == null) {
         logger = new NoOpLogger();
      }

      Logger.logger = logger;
   }

   public static void v(String error) {
      logger.v(error);
   }

   public static void v(String message, Throwable throwable) {
      logger.v(message, throwable);
   }

   public static void w(String warning) {
      logger.w(warning);
   }

   public static void w(String message, Throwable throwable) {
      logger.w(message, throwable);
   }
}
