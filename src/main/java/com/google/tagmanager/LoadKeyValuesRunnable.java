package com.google.tagmanager;

final class LoadKeyValuesRunnable implements Runnable {
  final aw store;
  final at listener;

  LoadKeyValuesRunnable(aw store, at listener) {
    this.store = store;
    this.listener = listener;
  }

  @Override
  public void run() {
    // b() is called when the task runs, not when it is built.
    this.listener.onKeyValuesLoaded(this.store.b());
  }
}
