package com.google.tagmanager;

import com.google.analytics.a.a.b;

import java.util.List;
import java.util.Map;

/**
 * Tag that pushes the VALUE list into the data layer, then handles
 * CLEAR_PERSISTENT_DATA_LAYER_PREFIX; only VALUE is required.
 */
final class bd extends gf {
  private static final String c;
  private static final String a;
  private static final String b_4;
  private final an d;

  static {
    a = com.google.analytics.a.a.a_2.DATA_LAYER_WRITE.toString();
    b_4 = b.VALUE.toString();
    c = b.CLEAR_PERSISTENT_DATA_LAYER_PREFIX.toString();
  }

  public bd(an dataLayer) {
    super(a, new String[]{b_4});
    this.d = dataLayer;
  }

  public static String getFunctionId() {
    return a;
  }

  @Override
  public void evaluateTrackingTag(Map<String, com.google.analytics.b.a.a.b> map) {
    com.google.analytics.b.a.a.b value = (com.google.analytics.b.a.a.b) map.get(b_4);
    if (!(value == null || value == gh.getDefaultObject())) {
      Object object = gh.valueToObject(value);
      // Values that are not lists, and list items that are not maps, are skipped without notice.
      if (object instanceof List) {
        for (Object item : (List) object) {
          if (item instanceof Map) {
            this.d.push((Map) item);
          }
        }
      }
    }
    com.google.analytics.b.a.a.b prefixValue = (com.google.analytics.b.a.a.b) map.get(c);
    if (prefixValue != null && prefixValue != gh.getDefaultObject()) {
      String prefix = gh.valueToString(prefixValue);
      // An identity check against the default-string object, so an equal string from elsewhere
      // still gets through.
      if (prefix != gh.getDefaultString()) {
        this.d.a(prefix);
      }
    }
  }
}
