/* Kotlin-style string checks: blank, null-or-empty, and trimming. */
package unnamed;

/**
 * Static helpers that accept any CharSequence; isBlank and isNullOrEmpty accept null, while trim
 * needs a non-null argument.
 */
public abstract class StringChecks {
    public static boolean isBlank(CharSequence text) {
        // Trims first, so whitespace-only text such as "   " counts as blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static CharSequence trim(CharSequence text) {
        return text.toString().trim();
    }
}
