/*
 * Cleans free text before it is stored: control characters removed, blanks trimmed, null as "".
 */
package unnamed;

public final class TextSanitizer {
    private TextSanitizer() {
    }

    public static String sanitize(String text) {
        if (text == null) return "";
        return text.replaceAll("[\\p{Cntrl}&&[^\\n]]", "").trim();
    }
}
