/*
 * Normalizes free text from inputs and records before it is compared: null becomes "" and the
 * surrounding whitespace is dropped.
 */
package unnamed;

public final class TextNormalizer {
    private TextNormalizer() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
