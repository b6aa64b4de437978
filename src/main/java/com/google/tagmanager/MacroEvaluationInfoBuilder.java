/*
 * Interface for creating a result builder and a rule resolver; MacroEvaluationInfoBuilderImpl
 * implements it.
 */
package com.google.tagmanager;

interface MacroEvaluationInfoBuilder {
   ResolvedFunctionCallBuilder createResult();

   RuleResolver createRulesEvaluation();
}
