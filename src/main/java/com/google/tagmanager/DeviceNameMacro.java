package com.google.tagmanager;

import android.os.Build;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class DeviceNameMacro extends MacroFunction {
  private static final String functionId;

  static {
    functionId = com.google.analytics.a.a.a_2.DEVICE_NAME.toString();
  }

  public DeviceNameMacro() {
    super(functionId);
  }

  public static String getFunctionId() {
    return functionId;
  }

  @Override
  public b evaluate(Map<String, b> map) {
    // Example: manufacturer "Maker" with model "M1" gives "Maker M1", while model "Maker M1" stays
    // as it is.
    String manufacturer = Build.MANUFACTURER;
    String model = Build.MODEL;
    // Prefix the model with the manufacturer unless it already starts with it or the manufacturer is unknown.
    return TypeConverter.objectToValue((model.startsWith(manufacturer) || manufacturer.equals("unknown")) ? model : manufacturer + " " + model);
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}
