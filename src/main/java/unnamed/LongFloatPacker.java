/*
 * Bit helpers for a long viewed as two 32-bit halves.
 */
package unnamed;

public abstract class LongFloatPacker {

   public static final long halfShiftSwap(long value) {
      // Shifts each half right by one as a signed int, so halves 6 and -3 become 3 and -2.
      return value << 32 >> 33 & 4294967295L | value >> 33 << 32;
   }

   public static final long floatPairToBits(long value) {
      // Each half's int value becomes a float, and that float's raw bits go back into the same
      // half.
      long high = Float.floatToRawIntBits((int) (value >> 32));
      return Float.floatToRawIntBits((int) (value & 4294967295L)) & 4294967295L | high << 32;
   }
}
