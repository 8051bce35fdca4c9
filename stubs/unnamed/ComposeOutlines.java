/*
 * Outlined Kotlin string helpers: prependMessage joins a prefix and a value.
 */
package unnamed;

public final class ComposeOutlines {
    private ComposeOutlines() {
    }

    public static String prependMessage(Object value, String prefix) {
        return prefix + value;
    }
}
