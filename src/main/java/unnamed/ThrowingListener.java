/*
 * Defines a singleton two-argument consumer that throws the error built from its first argument
 * and ignores the second.
 */
package unnamed;

public final class ThrowingListener implements Consumer2 {

    public static final ThrowingListener INSTANCE;

    @Override
    public final void accept(Object thrown, Object thrown2) {
        throw ErrorFactory.toError(thrown);
    }

    static {
        ThrowingListener listener = new ThrowingListener();
        INSTANCE = listener;
        // Registers the same kind of binding as ThrowingCallback, but with a single wrap level
        // using 2.
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, new Arity(1)), 2)));
    }
}
