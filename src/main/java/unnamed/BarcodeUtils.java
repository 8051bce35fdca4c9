/*
 * Barcode text helpers: normalising a scanned value and checking that it is a usable product code
 * (printable, at most 64 characters, and with a valid check digit when it is a GTIN).
 */
package unnamed;

public final class BarcodeUtils {
    private BarcodeUtils() {
    }

    /* The value without white space; null gives "". */
    public static String normalize(String value) {
        return value == null ? "" : value.replaceAll("\\s+", "");
    }

    public static boolean isValidProductCode(String value) {
        String code = normalize(value);
        if (code.isEmpty() || code.length() > 64 || !code.matches("[\\x21-\\x7E]+")) return false;
        if (!code.matches("\\d{8}|\\d{12,14}")) return true;
        // GTIN check digit: weights 3 and 1 from the right, excluding the check digit itself.
        int sum = 0;
        for (int i = code.length() - 2, w = 3; i >= 0; i--, w = 4 - w) {
            sum += (code.charAt(i) - '0') * w;
        }
        return (10 - sum % 10) % 10 == code.charAt(code.length() - 1) - '0';
    }
}
