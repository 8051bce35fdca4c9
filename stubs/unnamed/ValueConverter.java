/*
 * Stand-in for a renamed Kotlin conversion helper: hands the value on unchanged.
 */
package unnamed;

public final class ValueConverter {
    private ValueConverter() {
    }

    public static Object convert(Object value) {
        return value;
    }
}
