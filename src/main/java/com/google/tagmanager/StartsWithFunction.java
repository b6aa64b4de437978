/*
 * Predicate that is true when the first value's string starts with the second. For example,
 * "analytics" and "ana" match, and an empty prefix matches any string.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class StartsWithFunction extends StringComparisonFunction {
    private static final String functionId = com.google.analytics.a.a.a_2.STARTS_WITH.toString();

    public StartsWithFunction() {
        super(functionId);
    }

    public static String getFunctionId() {
        return functionId;
    }

    @Override
    protected final boolean matches(String value, String prefix, Map<String, b> map) {
        // Never gets the default string; StringComparisonFunction screens it out first.
        return value.startsWith(prefix);
    }
}
