package com.google.tagmanager;

import java.util.List;

/**
 * Holds the store, list and time so aw.a can be called later.
 */
final class ay implements Runnable {
  final aw c;
  final List a;
  final long b;

  ay(aw store, List list, long time) {
    this.c = store;
    this.a = list;
    this.b = time;
  }

  @Override
  public void run() {
    this.c.a(this.a, this.b);
  }
}
