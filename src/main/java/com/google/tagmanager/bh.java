package com.google.tagmanager;

import android.os.Build;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class bh extends bq {
  private static final String a;

  static {
    a = com.google.analytics.a.a.a_2.DEVICE_NAME.toString();
  }

  public bh() {
    super(a, new String[0]);
  }

  public static String getFunctionId() {
    return a;
  }

  @Override
  public b evaluate(Map<String, b> map) {
    // Example: manufacturer "Maker" with model "M1" gives "Maker M1", while model "Maker M1" stays
    // as it is.
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    // Prefix the model with the manufacturer unless it already starts with it or the manufacturer is unknown.
    return gh.objectToValue((model.startsWith(manufacturer) || manufacturer.equals("unknown")) ? model : new StringBuilder(String.valueOf(manufacturer).length() + 1 + String.valueOf(model).length()).append(manufacturer).append(" ").append(model).toString());
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}
