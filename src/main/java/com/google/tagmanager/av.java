package com.google.tagmanager;

import com.google.analytics.a.a.b;

import java.util.Map;

/**
 * Macro that looks up the NAME argument in the data layer; NAME is the only required key, and
 * DEFAULT_VALUE may be left out.
 */
final class av extends bq {
  private static final String c;
  private static final String a;
  private static final String b_4;
  private final an d;

  static {
    a = com.google.analytics.a.a.a_2.CUSTOM_VAR.toString();
    b_4 = b.NAME.toString();
    c = b.DEFAULT_VALUE.toString();
  }

  public av(an dataLayer) {
    super(a, new String[]{b_4});
    this.d = dataLayer;
  }

  public static String getDefaultValueKey() {
    return c;
  }

  public static String getFunctionId() {
    return a;
  }

  public static String getNameKey() {
    return b_4;
  }

  @Override
  public com.google.analytics.b.a.a.b evaluate(Map<String, com.google.analytics.b.a.a.b> map) {
    Object value = this.d.get(gh.valueToString(map.get(b_4)));
    if (value == null) {
      // No entry for the name: use the supplied default value, else the global default.
      com.google.analytics.b.a.a.b defaultValue = (com.google.analytics.b.a.a.b) map.get(c);
      return defaultValue != null ? defaultValue : gh.getDefaultValue();
    } else {
      return gh.objectToValue(value);
    }
  }

  @Override
  public boolean isCacheable() {
    // Never cached, since the data layer can change between evaluations.
    return false;
  }
}
