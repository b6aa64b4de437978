/*
 * Holds a list and a timestamp and passes both to the store's method a when run is called.
 */
package com.google.tagmanager;

import java.util.List;

final class ay implements Runnable {
  final aw store;
  final List list;
  final long time;

  ay(aw store, List list, long time) {
    this.store = store;
    this.list = list;
    this.time = time;
  }

  @Override
  public void run() {
    this.store.a(this.list, this.time);
  }
}
