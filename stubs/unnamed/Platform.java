/* Stand-in for protobuf's Unsafe helpers (renamed): byte and boolean access done through the aligned int word that holds the byte, in either byte order. */
package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

public final class Platform {
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    private static final Unsafe UNSAFE = loadUnsafe();

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static byte getByte(Object target, long offset, int shift) {
        return (byte) (UNSAFE.getInt(target, offset & ~3L) >>> shift);
    }

    private static void putByte(Object target, long offset, byte value, int shift) {
        long wordOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, wordOffset);
        word = (word & ~(0xFF << shift)) | ((value & 0xFF) << shift);
        UNSAFE.putInt(target, wordOffset, word);
    }

    /**
     * Takes the offset before the target, the reverse of protobuf's order of target then offset.
     */
    public static boolean getBooleanBigEndian(long offset, Object target) {
        return getByte(target, offset, (int) ((~offset & 3) << 3)) != 0;
    }

    public static boolean getBooleanLittleEndian(long offset, Object target) {
        return getByte(target, offset, (int) ((offset & 3) << 3)) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, (int) ((~offset & 3) << 3));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByte(target, offset, value, (int) ((offset & 3) << 3));
    }
}
