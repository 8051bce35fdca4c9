/*
 * Holds a single StateListBuffer, created with the holder and never replaced.
 */
package unnamed;

public final class StateHolder2 {
   public final StateListBuffer state = new StateListBuffer();
}
