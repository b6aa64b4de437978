/*
 * Macro that returns the lowercased language code of the JVM's default Locale, converted with
 * TypeConverter.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Locale;
import java.util.Map;

final class LanguageMacro extends MacroFunction {
   private static final String functionId;

   static {
      functionId = com.google.analytics.a.a.a_2.LANGUAGE.toString();
   }

   public LanguageMacro() {
      super(functionId);
   }

   public static String getFunctionId() {
      return functionId;
   }

   public final b evaluate(Map parameters) {
      Locale locale = Locale.getDefault();
      // A null locale or a null language yields the value from TypeConverter.getDefaultValue().
      if(locale == null) {
         return TypeConverter.getDefaultValue();
      } else {
         String lang = locale.getLanguage();
         return lang == null?TypeConverter.getDefaultValue():TypeConverter.objectToValue(lang.toLowerCase());
      }
   }

   /**
    * Not cacheable, so the current default locale is read on every evaluation.
    */
   public final boolean isCacheable() {
      return false;
   }
}
