package com.google.tagmanager;

import com.google.analytics.a.a.b;

import java.util.Map;

/**
 * Macro that looks up the NAME argument in the data layer; NAME is the only required key, and
 * DEFAULT_VALUE may be left out.
 */
final class DataLayerMacro extends MacroFunction {
  private static final String defaultValueKey;
  private static final String functionId;
  private static final String nameKey;
  private final an dataLayer;

  static {
    functionId = com.google.analytics.a.a.a_2.CUSTOM_VAR.toString();
    nameKey = b.NAME.toString();
    defaultValueKey = b.DEFAULT_VALUE.toString();
  }

  public DataLayerMacro(an dataLayer) {
    super(functionId, new String[]{nameKey});
    this.dataLayer = dataLayer;
  }

  public static String getDefaultValueKey() {
    return defaultValueKey;
  }

  public static String getFunctionId() {
    return functionId;
  }

  public static String getNameKey() {
    return nameKey;
  }

  @Override
  public com.google.analytics.b.a.a.b evaluate(Map<String, com.google.analytics.b.a.a.b> map) {
    Object value = this.dataLayer.get(TypeConverter.valueToString(map.get(nameKey)));
    if (value == null) {
      // No entry for the name: use the supplied default value, else the global default.
      com.google.analytics.b.a.a.b defaultValue = map.get(defaultValueKey);
      return defaultValue != null ? defaultValue : TypeConverter.getDefaultValue();
    } else {
      return TypeConverter.objectToValue(value);
    }
  }

  @Override
  public boolean isCacheable() {
    // Never cached, since the data layer can change between evaluations.
    return false;
  }
}
