/*
 * Adapts a kind byte to one of the two constant FailableDoublePredicate tests: kind 0 is always false, and every
 * other value always true.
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
         return false;
      default:
         return true;
      }
   }
}
