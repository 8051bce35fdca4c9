/*
 * Defers one call that uses a stored int, acting as a no-argument callback chosen by the variant.
 * Variant 0 passes the int to a ConfigAction, variant 1 passes its decimal string, and any other
 * variant returns the result of d called with the int on the b field of the target's DataSource2.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredInvoker implements ActionFunction {
   public final byte variant;
   public final Object target;
   public final int value;

   public DeferredInvoker(byte variant, Object target, int value) {
      this.variant = variant;
      this.target = target;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte variant = this.variant;
      Unit unit = Unit.INSTANCE;
      int value = this.value;
      Object target = this.target;
      switch (variant) {
      case 0:
         ((ConfigAction) target).invoke(value);
         return unit;
      case 1:
         ((ConfigAction) target).invoke(String.valueOf(value));
         return unit;
      default:
         return ((DataSource2) ((OpContext) target).e).b.d(value);
      }
   }
}
