/*
 * Macro that returns the "android_id" string from Settings.Secure, read through the context's
 * content resolver and converted with TypeConverter.
 */
package com.google.tagmanager;

import android.content.Context;
import android.provider.Settings;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class DeviceIdMacro extends MacroFunction {
   private static final String functionId;
   private final Context context;

   static {
      functionId = com.google.analytics.a.a.a_2.MOBILE_ADWORDS_UNIQUE_ID.toString();
   }

   public DeviceIdMacro(Context context) {
      super(functionId);
      this.context = context;
   }

   public static String getFunctionId() {
      return functionId;
   }

   public final b evaluate(Map parameters) {
      String deviceId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
      // When the setting is absent and the lookup returns null, the value from
      // TypeConverter.getDefaultValue() is returned instead.
      return deviceId == null?TypeConverter.getDefaultValue():TypeConverter.objectToValue(deviceId);
   }

   public final boolean isCacheable() {
      return true;
   }
}
