/*
 * Log levels in order from VERBOSE to NONE; NoOpLogger always reports NONE.
 */
package com.google.tagmanager;

public enum LogLevel {
   VERBOSE,
   DEBUG,
   INFO,
   WARNING,
   ERROR,
   NONE;
}
