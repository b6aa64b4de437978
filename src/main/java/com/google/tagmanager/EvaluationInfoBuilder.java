/*
 * Builders for data layer event and macro evaluation info, plus a step that processes the
 * collected event info.
 */
package com.google.tagmanager;

abstract interface EvaluationInfoBuilder
{
	  abstract DataLayerEventInfoBuilder createDataLayerEventEvaluationInfoBuilder();
	  abstract MacroEvaluationInfoBuilder createMacroEvaluationInfoBuilder();
	  abstract void processEventInfo();
}
