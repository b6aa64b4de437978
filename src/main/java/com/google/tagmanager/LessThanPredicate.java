/*
 * Numeric predicate that holds only when the left number compares strictly below the right; for
 * example 2 and 3 match, while 3 and 3 do not.
 */
package com.google.tagmanager;

final class LessThanPredicate extends NumericComparisonFunction {
   private static final String functionId;

   static {
      functionId = com.google.analytics.a.a.a_2.LESS_THAN.toString();
   }

   public LessThanPredicate() {
      super(functionId);
   }

   public static String getFunctionId() {
      return functionId;
   }

   protected final boolean compareNumbers(NumberValue lhs, NumberValue rhs) {
      return lhs.compareTo(rhs) < 0;
   }
}
