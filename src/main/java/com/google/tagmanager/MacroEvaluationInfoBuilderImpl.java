package com.google.tagmanager;

/**
 * Returns a new FunctionResultBuilder or RulesEvaluation on each call and holds no state.
 */
final class MacroEvaluationInfoBuilderImpl implements MacroEvaluationInfoBuilder {
   public final ResolvedFunctionCallBuilder createResult() {
      return new FunctionResultBuilder();
   }

   public final RuleResolver createRulesEvaluation() {
      return new RulesEvaluation();
   }
}
