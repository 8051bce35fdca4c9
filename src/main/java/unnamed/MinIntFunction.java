/*
 * Kotlin function reference to Math.min on two ints, usable as a two-argument BinaryCallback.
 */
package unnamed;

public final class MinIntFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements BinaryCallback {
    public static final MinIntFunction MIN;

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    static {
        MIN = new MinIntFunction(2, Math.class, "min", "min(II)I", 1);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Both arguments must be Number instances; intValue narrows them, so 2.9 becomes 2 before
        // the minimum is taken, and the result comes back boxed as an Integer.
        int rtn = ((Number) first).intValue();
        int other = ((Number) second).intValue();

        return Math.min(rtn, other);
    }
}
