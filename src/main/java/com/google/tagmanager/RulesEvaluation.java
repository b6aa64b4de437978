/*
 * Rule resolver that returns a new ResolvedRuleBuilder on each call and ignores the set of enabled
 * function ids.
 */
package com.google.tagmanager;

import java.util.Set;

final class RulesEvaluation implements RuleResolver {
   public final RuleBuilder createResolvedRuleBuilder() {
      return new ResolvedRuleBuilder();
   }

   public final void setEnabledFunctions(Set enableUnsaferFunctionIds) {
   }
}
