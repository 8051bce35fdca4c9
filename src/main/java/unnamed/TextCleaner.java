/*
 * Normalizes typed barcode text: removes all whitespace and control characters.
 */
package unnamed;

public final class TextCleaner {
    private TextCleaner() {
    }

    public static String clean(String text) {
        if (text == null) return "";
        return text.replaceAll("[\\s\\p{Cntrl}]", "");
    }
}
