/*
 * Value builder that returns a fresh PropertyValueBuilder for every list item, map key, map value
 * and template token regardless of index, and a new MacroEvaluationInfoBuilderImpl for macro info,
 * so any nested chain of calls succeeds.
 */
package com.google.tagmanager;

final class PropertyValueBuilder implements ValueBuilder {
   public final MacroEvaluationInfoBuilder createValueMacroEvaluationInfoExtension() {
      return new MacroEvaluationInfoBuilderImpl();
   }

   public final ValueBuilder getListItem(int index) {
      return new PropertyValueBuilder();
   }

   public final ValueBuilder getMapKey(int index) {
      return new PropertyValueBuilder();
   }

   public final ValueBuilder getMapValue(int index) {
      return new PropertyValueBuilder();
   }

   public final ValueBuilder getTemplateToken(int index) {
      return new PropertyValueBuilder();
   }
}
