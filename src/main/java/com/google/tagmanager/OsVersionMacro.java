/*
 * Macro returning Build.VERSION.RELEASE, the platform's user-visible version string, converted
 * with TypeConverter; marked cacheable, since that value is fixed on the running device.
 */
package com.google.tagmanager;

import android.os.Build;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class OsVersionMacro extends MacroFunction {
   private static final String functionId;

   static {
      functionId = com.google.analytics.a.a.a_2.OS_VERSION.toString();
   }

   public OsVersionMacro() {
      super(functionId);
   }

   public static String getFunctionId() {
      return functionId;
   }

   public final b evaluate(Map parameters) {
      return TypeConverter.objectToValue(Build.VERSION.RELEASE);
   }

   public final boolean isCacheable() {
      return true;
   }
}
