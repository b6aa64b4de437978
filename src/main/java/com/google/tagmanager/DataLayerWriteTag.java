package com.google.tagmanager;

import com.google.analytics.a.a.b;

import java.util.List;
import java.util.Map;

/**
 * Tag that pushes the VALUE list into the data layer, then handles
 * CLEAR_PERSISTENT_DATA_LAYER_PREFIX; only VALUE is required.
 */
final class DataLayerWriteTag extends AbstractTrackingTag {
  private static final String clearPersistentPrefixKey;
  private static final String functionId;
  private static final String valueKey;
  private final an dataLayer;

  static {
    functionId = com.google.analytics.a.a.a_2.DATA_LAYER_WRITE.toString();
    valueKey = b.VALUE.toString();
    clearPersistentPrefixKey = b.CLEAR_PERSISTENT_DATA_LAYER_PREFIX.toString();
  }

  public DataLayerWriteTag(an dataLayer) {
    super(functionId, new String[]{valueKey});
    this.dataLayer = dataLayer;
  }

  public static String getFunctionId() {
    return functionId;
  }

  @Override
  public void evaluateTrackingTag(Map<String, com.google.analytics.b.a.a.b> map) {
    com.google.analytics.b.a.a.b value = map.get(valueKey);
    if (!(value == null || value == TypeConverter.getDefaultObject())) {
      Object object = TypeConverter.valueToObject(value);
      // Values that are not lists, and list items that are not maps, are skipped without notice.
      if (object instanceof List) {
        for (Object item : (List) object) {
          if (item instanceof Map) {
            this.dataLayer.push((Map) item);
          }
        }
      }
    }
    com.google.analytics.b.a.a.b prefixValue = map.get(clearPersistentPrefixKey);
    if (prefixValue != null && prefixValue != TypeConverter.getDefaultObject()) {
      String prefix = TypeConverter.valueToString(prefixValue);
      // An identity check against the default-string object, so an equal string from elsewhere
      // still gets through.
      if (prefix != TypeConverter.getDefaultString()) {
        this.dataLayer.a(prefix);
      }
    }
  }
}
