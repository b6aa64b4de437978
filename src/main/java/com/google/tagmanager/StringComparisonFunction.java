/*
 * Base for predicates that compare two values as strings. Both values are converted, and matches
 * runs only if neither conversion gave the default string.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

abstract class StringComparisonFunction extends BasePredicate {
    /**
     * Gets both converted strings in their original order, plus the parameter map.
     */
    protected abstract boolean matches(String first, String second, Map<String, b> map);

    public StringComparisonFunction(String functionId) {
        super(functionId);
    }

    @Override
    protected final boolean compareValues(b left, b right, Map<String, b> map) {
        String leftString = TypeConverter.valueToString(left);
        String rightString = TypeConverter.valueToString(right);
        // The default string is a sentinel for values that could not be converted.
        return (leftString == TypeConverter.getDefaultString() || rightString == TypeConverter.getDefaultString()) ? false : matches(leftString, rightString, map);
    }
}
