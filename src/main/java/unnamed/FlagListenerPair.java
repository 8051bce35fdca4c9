/*
 * Pairs a ko5 listener with a flag that is true for any nonzero int, so 0 gives false while 2 or
 * -1 give true.
 */
package unnamed;

public final class FlagListenerPair {
   public final boolean flag;
   public final ko5 listener;

   public FlagListenerPair(int flagValue, ko5 listener) {
      boolean enabled;
      if (flagValue != 0) {
         enabled = true;
      } else {
         enabled = false;
      }

      this.flag = enabled;
      this.listener = listener;
   }
}
