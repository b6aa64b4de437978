/*
 * Implements s by returning System.currentTimeMillis() as the current time.
 */
package com.google.tagmanager;

final class SystemWallClock implements s {
  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
