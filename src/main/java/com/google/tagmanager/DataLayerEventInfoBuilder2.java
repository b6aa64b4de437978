/*
 * Factory that hands out a new FunctionResultBuilder and a new RulesEvaluation on each call and
 * keeps no state.
 */
package com.google.tagmanager;

final class DataLayerEventInfoBuilder2 implements DataLayerEventInfoBuilder {
   public final ResolvedFunctionCallBuilder createAndAddResult() {
      return new FunctionResultBuilder();
   }

   public final RuleResolver createRulesEvaluation() {
      return new RulesEvaluation();
   }
}
