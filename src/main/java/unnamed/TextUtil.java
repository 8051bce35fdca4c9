/* Null-safe string checks. */
package unnamed;

public final class TextUtil {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean areEqual(Object a, Object b) {
        // Two nulls are equal; otherwise a non-null a decides through its own equals, and a null a
        // equals only a null b.
        return a == null ? b == null : a.equals(b);
    }

    public static String concat(String first, String second) {
        // A null operand becomes the text "null", so concat(null, "x") gives "nullx".
        return first + second;
    }
}
