/*
 * An immutable holder of four long values with value equality and a hash over all four; copy
 * always builds a new instance.
 */
package unnamed;

public final class Quadruple {
   public final long first;
   public final long second;
   public final long third;
   public final long fourth;

   public Quadruple(final long first, final long second, final long third, final long fourth) {
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
   }

   // A value of 16 means "unspecified" and keeps the current value.
   public final Quadruple copy(long first, long second, long third, long fourth) {
      // Because 16 means keep, copy can never set a field to 16; the constructor is needed for
      // that.
      long newFirst = first != 16L ? first : this.first;
      long newSecond = second != 16L ? second : this.second;
      long newThird = third != 16L ? third : this.third;
      long newFourth = fourth != 16L ? fourth : this.fourth;
      return new Quadruple(newFirst, newSecond, newThird, newFourth);
   }

   @Override
   public final boolean equals(final Object other) {
      if (this == other) {
         return true;
      } else if (other != null && other instanceof Quadruple) {
         Quadruple that = (Quadruple) other;
         int seed = HashSeeds.defaultSeed;
         // Fields are compared in order through LongComparisons, stopping at the first mismatch.
         if (!LongComparisons.equal(this.first, that.first)) {
            return false;
         } else if (!LongComparisons.equal(this.second, that.second)) {
            return false;
         } else if (!LongComparisons.equal(this.third, that.third)) {
            return false;
         } else {
            return LongComparisons.equal(this.fourth, that.fourth);
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      int seed = HashSeeds.defaultSeed;
      // Chains first, second and third through HashUtils.mix, then adds fourth's Long hash, so all
      // four fields feed the result.
      int hash = HashMixer.mix(HashMixer.mix(Long.hashCode(this.first) * 31, 31, this.second), 31, this.third);
      return Long.hashCode(this.fourth) + hash;
   }
}
