/*
 * Parses a JSON object string into a RuleSet of constant macros. convertJsonValue first turns the
 * JSON into nested Maps, TypeConverter.objectToValue turns that into one value, and each top-level
 * key and value pair becomes one macro definition. Each definition has its key as instance name,
 * ConstantMacro's function id as function and the entry's value under ConstantMacro's value key.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ExpandedResourceParser {
   // Turns nested JSON objects into maps; arrays and nulls are rejected.
   private static Object convertJsonValue(Object json) throws JSONException {
      Object value;
      // Arrays and nulls end the whole parse with an unchecked RuntimeException rather than
      // JSONException, even when they sit deep inside nested objects.
      if(json instanceof JSONArray) {
         throw new RuntimeException("JSONArrays are not supported");
      } else if(JSONObject.NULL.equals(json)) {
         throw new RuntimeException("JSON nulls are not supported");
      } else {
         if(json instanceof JSONObject) {
            JSONObject map = (JSONObject)json;
            Map value1 = new HashMap();
            Iterator iterator = map.keys();

            while(iterator.hasNext()) {
               String key = (String)iterator.next();
               // Recursion converts each nested object in turn; strings, numbers and booleans from
               // org.json pass through unchanged.
               value1.put(key, convertJsonValue(map.get(key)));
            }

            value = value1;
         } else {
            value = json;
         }

         return value;
      }
   }

   // Each top-level entry becomes a constant macro named after its key.
   public static RuleSet expandedResourceFromJsonString(String expandedResourceJsonString) throws JSONException {
      b value = TypeConverter.objectToValue(convertJsonValue(new JSONObject(expandedResourceJsonString)));
      RuleSetBuilder builder = RuleSet.newBuilder();

      // The converted value's mapKey and mapValue arrays are read in parallel by index. For
      // example, {"a":1} yields one macro whose instance name is the key "a" and whose constant is
      // 1, and {} yields an empty RuleSet.
      for(int i = 0; i < value.mapKey.length; ++i) {
         builder.addMacro(FunctionCall.newBuilder().addProperty(com.google.analytics.a.a.b.INSTANCE_NAME.toString(), value.mapKey[i]).addProperty(com.google.analytics.a.a.b.FUNCTION.toString(), TypeConverter.functionIdToValue(ConstantMacro.getFunctionId())).addProperty(ConstantMacro.getValueKey(), value.mapValue[i]).build());
      }

      return builder.build();
   }
}
