/*
 * Accumulates named property values and an optional push-after-evaluate value, then passes both to
 * the FunctionCall constructor in build.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.HashMap;
import java.util.Map;

public final class FunctionCallBuilder {
    /**
     * Stays null unless setPushAfterEvaluate is called before build.
     */
    private b pushAfterEvaluate;
    private final Map properties;

    private FunctionCallBuilder() {
        this.properties = new HashMap();
    }

    // Lets other classes of the package reach the private constructor.
    FunctionCallBuilder(byte ignored) {
        this();
    }

    public final FunctionCallBuilder addProperty(String name, b value) {
        // HashMap put replaces the earlier value, so the last value added under a repeated name
        // wins.
        this.properties.put(name, value);
        return this;
    }

    public final FunctionCall build() {
        return new FunctionCall(this.properties, this.pushAfterEvaluate, (byte) 0);
    }

    public final FunctionCallBuilder setPushAfterEvaluate(b pushAfterEvaluate) {
        this.pushAfterEvaluate = pushAfterEvaluate;
        return this;
    }
}
