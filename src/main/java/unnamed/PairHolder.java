/*
 * Holds one ResultCallback and one ResultCallback4 together, both fixed at construction.
 */
package unnamed;

public final class PairHolder {
   public final ResultCallback first;
   public final ResultCallback4 second;

   public PairHolder(final ResultCallback first, final ResultCallback4 second) {
      this.first = first;
      this.second = second;
   }
}
