/*
 * Macro that returns the current wall-clock time in milliseconds since the epoch, boxed as a Long
 * and then converted to a value.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.Map;

final class TimeFunction extends MacroFunction {
    private static final String functionId = com.google.analytics.a.a.a_2.TIME.toString();

    public TimeFunction() {
        super(functionId);
    }

    public static String getFunctionId() {
        return functionId;
    }

    @Override
    public final boolean isCacheable() {
        // Never cacheable, because each evaluation must read a fresh time rather than reuse an old
        // one.
        return false;
    }

    @Override
    public final b evaluate(Map<String, b> map) {
        return TypeConverter.objectToValue(Long.valueOf(System.currentTimeMillis()));
    }
}
