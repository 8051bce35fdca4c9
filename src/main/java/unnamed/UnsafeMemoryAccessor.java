/*
 * MemoryAccessor over sun.misc.Unsafe. Doubles and floats are stored as their raw long or int bits
 * through Unsafe. Bytes and booleans go through Platform helpers, chosen by Platform.BIG_ENDIAN.
 * Getters take (offset, target) while setters take (target, offset), so argument order matters
 * when calling. Both kinds behave identically.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
   public final byte kind;

   public UnsafeMemoryAccessor(Unsafe unsafe, byte kind) {
      super(unsafe);
      this.kind = kind;
   }

   @Override
   public final double getDouble(long offset, Object target) {
      byte kind = this.kind;
      Unsafe unsafe = this.unsafe;
      switch (kind) {
         case 0:
            // The long is reinterpreted bit for bit. For example, bits 0x3FF0000000000000 read
            // back as 1.0.
            return Double.longBitsToDouble(unsafe.getLong(target, offset));
         default:
            return Double.longBitsToDouble(unsafe.getLong(target, offset));
      }
   }

   @Override
   public final float getFloat(long offset, Object target) {
      byte kind = this.kind;
      Unsafe unsafe = this.unsafe;
      switch (kind) {
         case 0:
            // The int is reinterpreted the same way. For example, 0x3F800000 reads back as 1.0f.
            return Float.intBitsToFloat(unsafe.getInt(target, offset));
         default:
            return Float.intBitsToFloat(unsafe.getInt(target, offset));
      }
   }

   @Override
   public final void putBoolean(Object target, long offset, boolean value) {
      switch (this.kind) {
         case 0:
            // true is stored as byte 1 and false as 0, using the same endian branch as putByte.
            if (Platform.BIG_ENDIAN) {
               Platform.putByteBigEndian(target, offset, value ? (byte)1 : 0);
            } else {
               Platform.putByteLittleEndian(target, offset, value ? (byte)1 : 0);
            }
            return;
         default:
            if (Platform.BIG_ENDIAN) {
               Platform.putByteBigEndian(target, offset, value ? (byte)1 : 0);
            } else {
               Platform.putByteLittleEndian(target, offset, value ? (byte)1 : 0);
            }
            return;
      }
   }

   @Override
   public final void putByte(Object target, long offset, byte value) {
      switch (this.kind) {
         case 0:
            if (Platform.BIG_ENDIAN) {
               Platform.putByteBigEndian(target, offset, value);
            } else {
               Platform.putByteLittleEndian(target, offset, value);
            }
            return;
         default:
            if (Platform.BIG_ENDIAN) {
               Platform.putByteBigEndian(target, offset, value);
            } else {
               Platform.putByteLittleEndian(target, offset, value);
            }
            return;
      }
   }

   @Override
   public final void putDouble(Object target, long offset, double value) {
      switch (this.kind) {
         case 0:
            // doubleToLongBits stores every NaN in its canonical form, so an unusual NaN payload
            // does not survive a write and read.
            this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
            return;
         default:
            this.unsafe.putLong(target, offset, Double.doubleToLongBits(value));
            return;
      }
   }

   @Override
   public final void putFloat(Object target, long offset, float value) {
      byte kind = this.kind;
      Unsafe unsafe = this.unsafe;
      switch (kind) {
         case 0:
            // floatToIntBits likewise stores every float NaN in its canonical form.
            unsafe.putInt(target, offset, Float.floatToIntBits(value));
            return;
         default:
            unsafe.putInt(target, offset, Float.floatToIntBits(value));
            return;
      }
   }

   @Override
   public final boolean getBoolean(long offset, Object target) {
      switch (this.kind) {
         case 0:
            // The same BIG_ENDIAN choice as in putBoolean, so a stored flag reads back as written.
            return Platform.BIG_ENDIAN ? Platform.getBooleanBigEndian(offset, target) : Platform.getBooleanLittleEndian(offset, target);
         default:
            return Platform.BIG_ENDIAN ? Platform.getBooleanBigEndian(offset, target) : Platform.getBooleanLittleEndian(offset, target);
      }
   }
}
