/*
 * Translator list bound to the ResolvedRuleBuilder that created it; translateAndAddAll leaves both
 * lists untouched.
 */
package com.google.tagmanager;

import java.util.List;

public final class FunctionTranslator implements FunctionCallTranslatorList {
   final ResolvedRuleBuilder owner;

   public FunctionTranslator(ResolvedRuleBuilder owner) {
      this.owner = owner;
   }

   public final void translateAndAddAll(List rawFunctions, List translated) {
   }
}
