package com.google.tagmanager;

import android.content.Context;
import android.provider.Settings;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class bg extends bq {
  private static final String a;
  private final Context b;

  static {
    a = com.google.analytics.a.a.a_2.DEVICE_ID.toString();
  }

  public bg(Context context) {
    super(a, new String[0]);
    this.b = context;
  }

  public static String getFunctionId() {
    return a;
  }

  @Override
  public b evaluate(Map<String, b> map) {
    // Reads the ANDROID_ID secure setting. A null result gives the default value, not an empty
    // string.
    String androidId = Settings.Secure.getString(this.b.getContentResolver(), "android_id");
    return androidId == null ? gh.getDefaultValue() : gh.objectToValue(androidId);
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}
