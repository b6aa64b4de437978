package com.google.tagmanager;

final class az implements Runnable {
  final aw b;
  final at a;

  az(aw store, at listener) {
    this.b = store;
    this.a = listener;
  }

  @Override
  public void run() {
    // b() is called when the task runs, not when it is built.
    this.a.onKeyValuesLoaded(this.b.b());
  }
}
