/*
 * Defines a singleton two-argument consumer that throws the error ErrorFactory builds from its
 * first argument and ignores the second.
 */
package unnamed;

public final class ThrowingCallback implements Consumer2 {

    public static final ThrowingCallback INSTANCE;

    @Override
    public final void accept(Object thrown, Object thrown2) {
        throw ErrorFactory.toError(thrown);
    }

    static {
        ThrowingCallback thrower = new ThrowingCallback();
        INSTANCE = thrower;
        // Class initialization also registers a three-level nested ManagedEntity binding, wrapped
        // with 2 and then 3.
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, new Arity(1)), 2)), 3)));
    }
}
