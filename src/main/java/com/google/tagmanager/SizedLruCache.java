/*
 * LruCache subclass that asks the SizeEstimator for each entry's size; with a limit of 100,
 * entries sized 60 and then 50 total 110, so the older one is evicted on the second put.
 */
package com.google.tagmanager;

import android.util.LruCache;

final class SizedLruCache extends LruCache {
   final SizeBoundedCache owner;
   final SizeEstimator sizer;

   SizedLruCache(SizeBoundedCache owner, int maxSizeBytes, SizeEstimator sizer) {
      super(maxSizeBytes);
      this.owner = owner;
      this.sizer = sizer;
   }

   protected final int sizeOf(Object key, Object value) {
      return this.sizer.sizeOf(key, value);
   }
}
