/*
 * Base for tags that act by side effect. evaluate runs the subclass's evaluateTrackingTag and then
 * returns the default value instead of a result.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

abstract class AbstractTrackingTag extends MacroFunction {
    public abstract void evaluateTrackingTag(Map<String, b> map);

    public AbstractTrackingTag(String functionId, String... requiredKeys) {
        super(functionId, requiredKeys);
    }

    @Override
    public boolean isCacheable() {
        return false;
    }

    @Override
    public b evaluate(Map<String, b> map) {
        evaluateTrackingTag(map);
        return TypeConverter.getDefaultValue();
    }
}
