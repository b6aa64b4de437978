/*
 * Numeric predicate that holds when the left number compares at or below the right; for example 3
 * and 3 match, while 4 and 3 do not.
 */
package com.google.tagmanager;

final class LessEqualsPredicate extends NumericComparisonFunction {
   private static final String functionId;

   static {
      functionId = com.google.analytics.a.a.a_2.LESS_EQUALS.toString();
   }

   public LessEqualsPredicate() {
      super(functionId);
   }

   public static String getFunctionId() {
      return functionId;
   }

   protected final boolean compareNumbers(NumberValue lhs, NumberValue rhs) {
      return lhs.compareTo(rhs) <= 0;
   }
}
