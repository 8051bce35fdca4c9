/*
 * Text helpers: a validity check built on an invisible-character stripper, a fixed list of
 * link-like prefixes, and a factory for a two-value coordinate holder.
 */
package unnamed;

public abstract class TextUtils2 {
    public static final String[] PREFIXES = {"http://", "https://", "wifi:", "begin:vcard", "mailto:", "tel:", "smsto:", "weixin://", "alipays://", "alipay://", "market://", "intent://", "geo:"};

    // True if the cleaned text has 3 to 48 chars and at least one letter or digit.
    public static boolean isValidText(String textContentScaled) {
        String stripped = stripInvisible(textContentScaled);
        if (stripped.length() >= 3 && stripped.length() <= 48) {
            for (int i = 0; i < stripped.length(); i++) {
                if (Character.isLetterOrDigit(stripped.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    // Removes zero-width chars, BOM and control chars, then trims.
    public static String stripInvisible(String result) {
        // null and empty input both give "", so isValidText returns false for them.
        if (result == null || result.isEmpty()) return "";
        StringBuilder sb = new StringBuilder(result.length());
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c == '\uFEFF' || c == '\u200B' || c == '\u200C'
                    || c == '\u200D' || c == '\u2060') continue;
            // Tabs, newlines and DEL are dropped too; the final trim removes only chars up to
            // space from the ends.
            if (c < 32 || c == 127) continue;
            sb.append(c);
        }
        return sb.toString().trim();
    }

    /**
     * Index 0 holds lat and index 1 holds lng.
     */
    public static DoubleArrayHolder newLatLng(double lat, double lng) {
        DoubleArrayHolder latLngWrapper = new DoubleArrayHolder();
        latLngWrapper.values = new double[]{lat, lng};
        return latLngWrapper;
    }
}
