package com.google.tagmanager;

import android.content.Context;
import android.provider.Settings;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class DeviceIdFunction extends MacroFunction {
  private static final String functionId;
  private final Context context;

  static {
    functionId = com.google.analytics.a.a.a_2.DEVICE_ID.toString();
  }

  public DeviceIdFunction(Context context) {
    super(functionId);
    this.context = context;
  }

  public static String getFunctionId() {
    return functionId;
  }

  @Override
  public b evaluate(Map<String, b> map) {
    // Reads the ANDROID_ID secure setting. A null result gives the default value, not an empty
    // string.
    String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
    return androidId == null ? TypeConverter.getDefaultValue() : TypeConverter.objectToValue(androidId);
  }

  @Override
  public boolean isCacheable() {
    return true;
  }
}
