/*
 * Result builder that returns a new ResolvedPropertyBuilder for any property name;
 * setFunctionResult has an empty body.
 */
package com.google.tagmanager;

final class FunctionResultBuilder implements ResolvedFunctionCallBuilder {
   public final PropertyBuilder createResolvedPropertyBuilder(String propertyName) {
      return new ResolvedPropertyBuilder();
   }

   public final void setFunctionResult(com.google.analytics.b.a.a.b result) {
   }
}
