/* Integer conversions. */
package unnamed;

public final class IntegerUtils {
    /* The int's value as a long (sign kept). */
    public static long toLongValue(Integer value) {
        return value.longValue();
    }
}
