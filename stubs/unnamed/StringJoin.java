/*
 * Appends two strings to a builder and returns its text (renamed Kotlin string helper).
 */
package unnamed;

public final class StringJoin {
    private StringJoin() {
    }

    public static String finish(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
