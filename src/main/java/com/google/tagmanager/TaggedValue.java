/*
 * Pairs an object with a flag marking it static; both fields are final, set at construction and
 * only read afterwards.
 */
package com.google.tagmanager;

final class TaggedValue {
   private final boolean isStatic;
   private final Object value;

   TaggedValue(Object newValue, boolean isStatic) {
      this.value = newValue;
      this.isStatic = isStatic;
   }

   public final Object getObject() {
      return this.value;
   }

   public final boolean isStatic() {
      return this.isStatic;
   }
}
