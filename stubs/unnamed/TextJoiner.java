/*
 * Joins three pieces of text (Kotlin string templates).
 */
package unnamed;

public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }
}
