/*
 * Adapts a kind byte to one of two static FailableDoublePredicate tests: kind 0 uses c, and every
 * other value uses e.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicateKind implements FailableDoublePredicate {
   public final byte kind;

   public DoublePredicateKind(byte kind) {
      this.kind = kind;
   }

   public final boolean test(double value) {
      switch(this.kind) {
      case 0:
         return FailableDoublePredicate.c(value);
      default:
         return FailableDoublePredicate.e(value);
      }
   }
}
