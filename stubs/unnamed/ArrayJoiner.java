/*
 * Stand-in for Kotlin's joinToString on arrays: the elements, each through the transform, set apart
 * by ", " between the prefix and the postfix.
 */
package unnamed;

public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    public static String join(Object[] values, String prefix, String postfix, ConfigAction transform, int mask) {
        StringBuilder out = new StringBuilder(prefix);
        for (int i = 0; i < values.length; i++) {
            if (i > 0) out.append(", ");
            out.append(transform.invoke(values[i]));
        }
        return out.append(postfix).toString();
    }
}
