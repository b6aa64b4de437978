/*
 * Cache over android.util.LruCache, marked for HONEYCOMB_MR1 and later, whose capacity is measured
 * by a SizeEstimator rather than by entry count; get and put delegate straight to it.
 */
package com.google.tagmanager;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.LruCache;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
final class SizeBoundedCache implements CacheInterface {
   private LruCache cache;

   SizeBoundedCache(int maxSizeBytes, SizeEstimator sizeEstimator) {
      // maxSizeBytes bounds the sum of the sizeOf results, and least recently used entries are
      // evicted once that sum goes over it.
      this.cache = new SizedLruCache(this, maxSizeBytes, sizeEstimator);
   }

   public final Object get(Object key) {
      return this.cache.get(key);
   }

   public final void put(Object key, Object value) {
      this.cache.put(key, value);
   }
}
