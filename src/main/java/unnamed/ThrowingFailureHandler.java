/*
 * A shared consumer whose accept always throws the exception that ErrorFactory builds from its
 * first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingFailureHandler implements Consumer2 {
    public static final ThrowingFailureHandler INSTANCE = new ThrowingFailureHandler();

    static {
        ReflectionUtils.register(ReflectionUtils.createEntry(ClassKey.class, new DexInfo1(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
