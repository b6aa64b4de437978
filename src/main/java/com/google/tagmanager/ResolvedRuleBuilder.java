/*
 * Rule builder whose predicate getters each return a new FunctionResultBuilder and whose four
 * function-list getters each return a new FunctionTranslator bound to this builder. Nothing is
 * cached, so repeated calls give distinct objects, and setValue has an empty body.
 */
package com.google.tagmanager;

final class ResolvedRuleBuilder implements RuleBuilder {
   public final ResolvedFunctionCallBuilder createNegativePredicate() {
      return new FunctionResultBuilder();
   }

   public final ResolvedFunctionCallBuilder createPositivePredicate() {
      return new FunctionResultBuilder();
   }

   public final FunctionCallTranslatorList getAddedMacroFunctions() {
      return new FunctionTranslator(this);
   }

   public final FunctionCallTranslatorList getAddedTagFunctions() {
      return new FunctionTranslator(this);
   }

   public final FunctionCallTranslatorList getRemovedMacroFunctions() {
      return new FunctionTranslator(this);
   }

   public final FunctionCallTranslatorList getRemovedTagFunctions() {
      return new FunctionTranslator(this);
   }

   public final void setValue(com.google.analytics.b.a.a.b value) {
   }
}
