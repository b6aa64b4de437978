/*
 * Collects ten separate lists of predicates, tags, macros and rule names through chained add
 * calls, then passes them all to eu in build. Each add method appends to exactly one list and
 * returns the same builder, so calls can come in any order. Each list keeps its insertion order
 * and keeps duplicates. Code outside the class constructs it through the package-private byte
 * overload.
 */
package com.google.tagmanager;

import java.util.ArrayList;
import java.util.List;

public final class ExpandedRuleBuilder {
    private final List addMacroRuleNames;
    private final List addMacros;
    private final List addTagRuleNames;
    private final List addTags;
    private final List negativePredicates;
    private final List positivePredicates;
    private final List removeMacroRuleNames;
    private final List removeMacros;
    private final List removeTagRuleNames;
    private final List removeTags;

    private ExpandedRuleBuilder() {
        // Every list starts empty, so calling build with no adds passes ten empty lists.
        this.positivePredicates = new ArrayList();
        this.negativePredicates = new ArrayList();
        this.addTags = new ArrayList();
        this.removeTags = new ArrayList();
        this.addMacros = new ArrayList();
        this.removeMacros = new ArrayList();
        this.addMacroRuleNames = new ArrayList();
        this.removeMacroRuleNames = new ArrayList();
        this.addTagRuleNames = new ArrayList();
        this.removeTagRuleNames = new ArrayList();
    }

    // Lets other classes of the package reach the private constructor.
    ExpandedRuleBuilder(byte ignored) {
        this();
    }

    /**
     * The value is appended as given with no null check, and ArrayList accepts null, as do the
     * other add methods.
     */
    public final ExpandedRuleBuilder addAddMacro(FunctionCall addMacro) {
        this.addMacros.add(addMacro);
        return this;
    }

    /**
     * Rule names go into lists of their own, separate from the FunctionCall lists of the same
     * kind.
     */
    public final ExpandedRuleBuilder addAddMacroRuleName(String ruleName) {
        this.addMacroRuleNames.add(ruleName);
        return this;
    }

    public final ExpandedRuleBuilder addAddTag(FunctionCall addTag) {
        this.addTags.add(addTag);
        return this;
    }

    public final ExpandedRuleBuilder addAddTagRuleName(String ruleName) {
        this.addTagRuleNames.add(ruleName);
        return this;
    }

    public final ExpandedRuleBuilder addNegativePredicate(FunctionCall negativePredicate) {
        this.negativePredicates.add(negativePredicate);
        return this;
    }

    public final ExpandedRuleBuilder addPositivePredicate(FunctionCall positivePredicate) {
        this.positivePredicates.add(positivePredicate);
        return this;
    }

    public final ExpandedRuleBuilder addRemoveMacro(FunctionCall removeMacro) {
        this.removeMacros.add(removeMacro);
        return this;
    }

    public final ExpandedRuleBuilder addRemoveMacroRuleName(String ruleName) {
        this.removeMacroRuleNames.add(ruleName);
        return this;
    }

    public final ExpandedRuleBuilder addRemoveTag(FunctionCall removeTag) {
        this.removeTags.add(removeTag);
        return this;
    }

    public final ExpandedRuleBuilder addRemoveTagRuleName(String ruleName) {
        this.removeTagRuleNames.add(ruleName);
        return this;
    }

    public final eu build() {
        // Passes the builder's own lists rather than copies, in this order: positive and negative
        // predicates, add and remove tags, add and remove macros, add and remove macro rule names,
        // then add and remove tag rule names.
        return new eu(this.positivePredicates, this.negativePredicates, this.addTags, this.removeTags, this.addMacros, this.removeMacros, this.addMacroRuleNames, this.removeMacroRuleNames, this.addTagRuleNames, this.removeTagRuleNames, (byte) 0);
    }
}
