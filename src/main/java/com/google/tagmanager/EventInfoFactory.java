/*
 * Factory for evaluation info builders keyed by a data layer event name or a macro name, plus a
 * debug-mode flag.
 */
package com.google.tagmanager;

abstract interface EventInfoFactory
{
	abstract EvaluationInfoBuilder createDataLayerEventEvaluationEventInfo(
			String eventName);

	abstract EvaluationInfoBuilder createMacroEvalutionEventInfo(
			String macroName);

	abstract boolean debugMode();
}
