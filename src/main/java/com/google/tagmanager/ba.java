package com.google.tagmanager;

final class ba implements Runnable {
  final aw b;
  final String a;

  ba(aw store, String key) {
    this.b = store;
    this.a = key;
  }

  @Override
  public void run() {
    // Calls aw's access$700 with the key held by this task.
    aw.access$700(this.b, this.a);
  }
}
