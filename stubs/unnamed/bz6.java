/*
 * Kotlin string helpers under their shrunk names: o contains, v isBlank, K trim.
 */
package unnamed;

import java.util.Locale;

public final class bz6 {
    private bz6() {
    }

    public static boolean o(CharSequence text, CharSequence part, boolean ignoreCase) {
        if (ignoreCase) {
            return text.toString().toLowerCase(Locale.ROOT).contains(part.toString().toLowerCase(Locale.ROOT));
        }
        return text.toString().contains(part);
    }

    public static boolean v(CharSequence text) {
        return text.toString().trim().isEmpty();
    }

    public static CharSequence K(CharSequence text) {
        return text.toString().trim();
    }
}
