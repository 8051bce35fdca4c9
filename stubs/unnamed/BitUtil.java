/*
 * Bit test on a byte (zip4j's BitUtils, renamed in this app).
 */
package unnamed;

public final class BitUtil {
    private BitUtil() {
    }

    public static boolean isSet(byte value, int bit) {
        return (value & (1L << bit)) != 0;
    }
}
