package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class b_2 extends bq {
  private static final String a;

  static {
    a = com.google.analytics.a.a.a_2.ADVERTISING_TRACKING_ENABLED.toString();
  }

  public b_2() {
    super(a, new String[0]);
  }

  public static String getFunctionId() {
    return a;
  }

  @Override
  public b evaluate(Map<String, b> map) {
    // Takes no arguments and always returns true, so the result can be cached.
    return gh.objectToValue(Boolean.valueOf(true));
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}
