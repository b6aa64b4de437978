/*
 * Contract for sending lists of key-value hits, checking whether sending may proceed, and closing.
 */
package com.google.tagmanager;

import java.util.List;
import java.util.Map;

interface Dispatcher {
  void close();

  void dispatchHits(List<Map<String, ?>> list);

  boolean okToDispatch();
}
