/*
 * Evaluation info builder whose factory methods each return a new DataLayerEventInfoBuilder2 or
 * MacroEvaluationInfoBuilderImpl; processEventInfo has an empty body.
 */
package com.google.tagmanager;

final class EventInfo implements EvaluationInfoBuilder {
   public final DataLayerEventInfoBuilder createDataLayerEventEvaluationInfoBuilder() {
      return new DataLayerEventInfoBuilder2();
   }

   public final MacroEvaluationInfoBuilder createMacroEvaluationInfoBuilder() {
      return new MacroEvaluationInfoBuilderImpl();
   }

   public final void processEventInfo() {
   }
}
