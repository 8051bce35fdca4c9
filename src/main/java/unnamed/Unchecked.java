/* Unchecked cast helper. */
package unnamed;

public final class Unchecked {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        // Nothing is checked here; a wrong T fails with a ClassCastException where the caller uses
        // the result.
        return (T) value;
    }
}
