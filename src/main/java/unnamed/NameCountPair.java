/*
 * Mutable holder pairing a name string with an int count.
 */
package unnamed;

public final class NameCountPair {
   public String name;
   public int count;
}
