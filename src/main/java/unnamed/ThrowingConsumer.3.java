/*
 * Shared two-argument consumer whose accept always throws the error that ErrorFactory.unexpected
 * builds from the first argument and ignores the second. Loading the class also registers a
 * binding as a side effect.
 */
package unnamed;

public final class ThrowingConsumer implements Consumer2 {
    public static final ThrowingConsumer INSTANCE;

    static {
        ThrowingConsumer throwingConsumer = new ThrowingConsumer();
        INSTANCE = throwingConsumer;
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, new Arity(1)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unexpected(obj);
    }
}
