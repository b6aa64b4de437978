/*
 * Package-private interface for setting the enabled functions and creating RuleBuilder instances.
 */
package com.google.tagmanager;

import java.util.Set;

interface RuleResolver {
    RuleBuilder createResolvedRuleBuilder();

    void setEnabledFunctions(Set set);
}
