/*
 * Helpers of the GS1 barcode parser: digit test and fixed-length field extraction.
 */
package unnamed;

public final class Gs1Utils {
    private Gs1Utils() {
    }

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    /** The len characters at start, or null when the data is too short. */
    public static String extractField(int start, int len, String data) {
        if (start < 0 || start + len > data.length()) {
            return null;
        }
        return data.substring(start, start + len);
    }
}
