/*
 * Shares one AtomicReference across the process, set to its starting token once when the class
 * loads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicStateHolder {
   public static final AtomicReference state;

   static {
      state = new AtomicReference<>(EmptyToken.j);
   }
}
