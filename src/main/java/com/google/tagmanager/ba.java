/*
 * Holds a key and, when run, passes the store and that key to aw.access$700.
 */
package com.google.tagmanager;

final class ba implements Runnable {
  final aw store;
  final String key;

  ba(aw store, String key) {
    this.store = store;
    this.key = key;
  }

  @Override
  public void run() {
    aw.access$700(this.store, this.key);
  }
}
