package com.google.tagmanager;

/**
 * Time source that reads the system wall clock, in milliseconds.
 */
final class ax implements s {
  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
