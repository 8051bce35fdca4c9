/*
 * Singleton c22 that toString names Dispatchers.IO. m0 and s0 both pass the runnable to eb2.d.c.i
 * and differ only in the last flag.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class ft7 extends c22 {
   public static final ft7 c = new ft7();

   @Override
   public final c22 F0(int n) {
      jq8.c(n);
      if (n >= u67.d) {
         return this;
      }
      return super.F0(n);
   }

   @Override
   public final void m0(CoroutineContext context, Runnable runnable) {
      eb2.d.c.i(runnable, true, false);
   }

   @Override
   public final void s0(CoroutineContext context, Runnable runnable) {
      eb2.d.c.i(runnable, true, true);
   }

   @Override
   public final String toString() {
      return "Dispatchers.IO";
   }
}
