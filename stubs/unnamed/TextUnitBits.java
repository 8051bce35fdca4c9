/* Compose TextUnit bit layout (renamed): type in bits 32-39, float value in the low 32 bits. */
package unnamed;

public final class TextUnitBits {
    private TextUnitBits() {
    }

    public static long typeOf(long packed) {
        return packed & 0xFF00000000L;
    }

    public static float valueOf(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
