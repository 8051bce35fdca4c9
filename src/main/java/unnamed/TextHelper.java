/* Text cleanup for scanned values: null becomes "", surrounding blanks are dropped. */
package unnamed;

public final class TextHelper {
    private TextHelper() {
    }

    public static String normalize(String text) {
        return text == null ? "" : text.trim();
    }
}
