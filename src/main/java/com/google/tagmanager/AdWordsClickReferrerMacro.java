/*
 * Macro that looks up a stored referrer through ReferrerUtil.getReferrer for the conversion id
 * given in its parameters, optionally narrowed by a component parameter, and returns the referrer
 * converted with TypeConverter. The function id and both parameter keys are resolved once, in the
 * static block, from enum constants.
 */
package com.google.tagmanager;

import android.content.Context;

import com.google.analytics.a.a.b;

import java.util.Map;

final class AdWordsClickReferrerMacro extends MacroFunction {
   private static final String componentKey;
   private static final String conversionIdKey;
   private static final String functionId;
   private final Context context;

   static {
      functionId = com.google.analytics.a.a.a_2.ADWORDS_CLICK_REFERRER.toString();
      componentKey = b.COMPONENT.toString();
      conversionIdKey = b.CONVERSION_ID.toString();
   }

   public AdWordsClickReferrerMacro(Context context) {
      // Only the conversion id key is passed to the superclass as a listed parameter; the
      // component key is read when present but is not listed.
      super(functionId, new String[]{conversionIdKey});
      this.context = context;
   }

   public static String getFunctionId() {
      return functionId;
   }

   public final com.google.analytics.b.a.a.b evaluate(Map parameters) {
      com.google.analytics.b.a.a.b value = (com.google.analytics.b.a.a.b)parameters.get(conversionIdKey);
      com.google.analytics.b.a.a.b result;
      // Without a conversion id no lookup is done and the value from
      // TypeConverter.getDefaultValue() is returned.
      if(value == null) {
         result = TypeConverter.getDefaultValue();
      } else {
         String conversionId = TypeConverter.valueToString(value);
         value = (com.google.analytics.b.a.a.b)parameters.get(componentKey);
         String component;
         if(value != null) {
            component = TypeConverter.valueToString(value);
         } else {
            component = null;
         }

         // A missing component is passed on as null, and a null referrer also falls back to the
         // default value.
         String referrer = ReferrerUtil.getReferrer(this.context, conversionId, component);
         if(referrer != null) {
            result = TypeConverter.objectToValue(referrer);
         } else {
            result = TypeConverter.getDefaultValue();
         }
      }

      return result;
   }

   public final boolean isCacheable() {
      return true;
   }
}
