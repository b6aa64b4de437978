/*
 * Base for predicates that compare two values as numbers. Both sides are converted with
 * TypeConverter.valueToNumber, and subclasses decide the comparison in compareNumbers.
 */
package com.google.tagmanager;

import java.util.Map;

abstract class NumericComparisonFunction extends BasePredicate {
   public NumericComparisonFunction(String id) {
      super(id);
   }

   protected final boolean compareValues(com.google.analytics.b.a.a.b left, com.google.analytics.b.a.a.b right, Map parameters) {
      NumberValue leftNumber = TypeConverter.valueToNumber(left);
      NumberValue rightNumber = TypeConverter.valueToNumber(right);
      boolean compareResult;
      // A value that does not convert to a number never matches.
      if(leftNumber != TypeConverter.getDefaultNumber() && rightNumber != TypeConverter.getDefaultNumber()) {
         compareResult = this.compareNumbers(leftNumber, rightNumber);
      } else {
         compareResult = false;
      }

      return compareResult;
   }

   protected abstract boolean compareNumbers(NumberValue lhs, NumberValue rhs);
}
