package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.HashMap;
import java.util.Map;

public final class er {
    /**
     * Stays null unless setPushAfterEvaluate is called; build() passes it on either way.
     */
    private b pushAfterEvaluate;
    private final Map properties;

    private er() {
        this.properties = new HashMap();
    }

    // Lets other classes of the package reach the private constructor.
    er(byte ignored) {
        this();
    }

    public final er addProperty(String name, b value) {
        // A repeated name replaces the earlier value, so the last call for a name wins.
        this.properties.put(name, value);
        return this;
    }

    public final eq build() {
        return new eq(this.properties, this.pushAfterEvaluate, (byte) 0);
    }

    public final er setPushAfterEvaluate(b pushAfterEvaluate) {
        this.pushAfterEvaluate = pushAfterEvaluate;
        return this;
    }
}
