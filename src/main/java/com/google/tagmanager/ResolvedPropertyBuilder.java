/*
 * Returns a new PropertyValueBuilder for any property and ignores the argument.
 */
package com.google.tagmanager;

final class ResolvedPropertyBuilder implements PropertyBuilder {
   public final ValueBuilder createPropertyValueBuilder(com.google.analytics.b.a.a.b property) {
      return new PropertyValueBuilder();
   }
}
