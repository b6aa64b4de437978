/*
 * Gathers rules in order and groups macro FunctionCalls by their instance-name property, together
 * with a version string and a format number, then wraps all of these in a RuleSet. If the setters
 * are never called, the version is the empty string and the format number is 0.
 */
package com.google.tagmanager;

import com.google.analytics.b.a.a.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RuleSetBuilder {
    private final Map macrosByName;
    private final List rules;
    private int resourceFormatVersion;
    private String version;

    RuleSetBuilder() {
        this.rules = new ArrayList();
        this.macrosByName = new HashMap();
        this.version = "";
        this.resourceFormatVersion = 0;
    }

    public final RuleSetBuilder addMacro(FunctionCall macro) {
        // The instance-name property is converted to a string key, and macros with equal keys
        // share one list in the order they were added. For example, two macros with the same name
        // give a two-element list.
        String instanceName = TypeConverter.valueToString((b) macro.getProperties().get(com.google.analytics.a.a.b.INSTANCE_NAME.toString()));
        List currentMacros = (List) this.macrosByName.get(instanceName);
        // The first macro for a key creates and stores its list, and later macros with that key
        // append to the stored list.
        if (currentMacros == null) {
            currentMacros = new ArrayList();
            this.macrosByName.put(instanceName, currentMacros);
        }
        currentMacros.add(macro);
        return this;
    }

    /**
     * Rules are kept in the order added, and duplicates are kept.
     */
    public final RuleSetBuilder addRule(eu rule) {
        this.rules.add(rule);
        return this;
    }

    public final RuleSet build() {
        // Hands over its own list and map rather than copies, so later adds on this builder also
        // change the built RuleSet.
        return new RuleSet(this.rules, this.macrosByName, this.version, this.resourceFormatVersion);
    }

    public final RuleSetBuilder setResourceFormatVersion(int resourceFormatVersion) {
        this.resourceFormatVersion = resourceFormatVersion;
        return this;
    }

    /**
     * Replaces any earlier value and does no null check.
     */
    public final RuleSetBuilder setVersion(String version) {
        this.version = version;
        return this;
    }
}
