package com.google.tagmanager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RuleSet {
    private final Map macrosByName;
    private final List rules;
    private final int resourceFormatVersion;
    private final String version;

    RuleSet(List rules, Map macrosByName, String version, int resourceFormatVersion) {
        // These are read-only views, not copies. RuleSetBuilder.build() passes its own list and
        // map, so anything added to that builder afterwards still shows here. The per-name lists
        // inside the map can still be changed.
        this.rules = Collections.unmodifiableList(rules);
        this.macrosByName = Collections.unmodifiableMap(macrosByName);
        this.version = version;
        this.resourceFormatVersion = resourceFormatVersion;
    }

    public static RuleSetBuilder newBuilder() {
        return new RuleSetBuilder();
    }

    public final Map getAllMacros() {
        return this.macrosByName;
    }

    public final List getMacros(String tagId) {
        // Keys are the instance-name strings grouped by RuleSetBuilder.addMacro, so an unknown
        // name gives null.
        return (List) this.macrosByName.get(tagId);
    }

    public final int getResourceFormatVersion() {
        return this.resourceFormatVersion;
    }

    public final List getRules() {
        return this.rules;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public final String toString() {
        return "Rules: " + getRules() + "  Macros: " + this.macrosByName;
    }
}
