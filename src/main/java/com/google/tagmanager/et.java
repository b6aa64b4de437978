package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class et {
    private final Map macrosByName;
    private final List rules;
    private int resourceFormatVersion;
    private String version;

    private et() {
        this.rules = new ArrayList();
        this.macrosByName = new HashMap();
        // These defaults are what build() uses when setVersion or setResourceFormatVersion is
        // never called.
        this.version = "";
        this.resourceFormatVersion = 0;
    }

    // Lets other classes of the package reach the private constructor.
    et(byte ignored) {
        this();
    }

    public final et addMacro(eq macro) {
        // Macros are grouped by the string form of their instance-name property. Macros sharing a
        // name end up in one list, in the order they were added.
        String instanceName = gh.valueToString((b) macro.getProperties().get(com.google.analytics.a.a.b.INSTANCE_NAME.toString()));
        List currentMacros = (List) this.macrosByName.get(instanceName);
        if (currentMacros == null) {
            currentMacros = new ArrayList();
            this.macrosByName.put(instanceName, currentMacros);
        }
        currentMacros.add(macro);
        return this;
    }

    public final et addRule(eu rule) {
        this.rules.add(rule);
        return this;
    }

    public final es build() {
        // Hands over its own list and map rather than copies, so later adds on this builder also
        // change the built es.
        return new es(this.rules, this.macrosByName, this.version, this.resourceFormatVersion, (byte) 0);
    }

    public final et setResourceFormatVersion(int resourceFormatVersion) {
        this.resourceFormatVersion = resourceFormatVersion;
        return this;
    }

    public final et setVersion(String version) {
        this.version = version;
        return this;
    }
}
