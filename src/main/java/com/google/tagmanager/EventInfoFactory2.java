/*
 * Factory that returns a new EventInfo for both data layer and macro evaluation, ignoring the
 * event id, and reports debug mode as off.
 */
package com.google.tagmanager;

final class EventInfoFactory2 implements EventInfoFactory {
   public final EvaluationInfoBuilder createDataLayerEventEvaluationEventInfo(String eventId) {
      return new EventInfo();
   }

   public final EvaluationInfoBuilder createMacroEvalutionEventInfo(String eventId) {
      return new EventInfo();
   }

   public final boolean debugMode() {
      return false;
   }
}
