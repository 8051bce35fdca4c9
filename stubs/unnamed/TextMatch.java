/*
 * Substring test with optional case folding (Kotlin's StringsKt.contains, renamed in this app).
 */
package unnamed;

import java.util.Locale;

public final class TextMatch {
    private TextMatch() {
    }

    public static boolean contains(String text, String part, boolean ignoreCase) {
        if (ignoreCase) {
            return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
        }
        return text.contains(part);
    }
}
