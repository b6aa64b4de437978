/*
 * Macro that always reports advertising tracking as enabled: evaluate ignores its argument map and
 * returns the value converted from Boolean.TRUE.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class AdvertisingTrackingEnabledMacro extends MacroFunction {
  private static final String functionId;

  static {
    functionId = com.google.analytics.a.a.a_2.ADVERTISING_TRACKING_ENABLED.toString();
  }

  public AdvertisingTrackingEnabledMacro() {
    super(functionId);
  }

  public static String getFunctionId() {
    return functionId;
  }

  @Override
  public b evaluate(Map<String, b> map) {
    return TypeConverter.objectToValue(Boolean.TRUE);
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}
