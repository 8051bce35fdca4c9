/*
 * A shared BiHandler whose handle never returns normally. It throws whatever
 * ErrorFactory.unexpected builds from the first argument and ignores the second.
 */
package unnamed;

public final class ManagedEntityThrowingHandler implements BiHandler {
    public static final ManagedEntityThrowingHandler INSTANCE = new ManagedEntityThrowingHandler();

    static {
        Class<ManagedEntity> cls = ManagedEntity.class;
        Class<ManagedEntity> cls2 = ManagedEntity.class;
        // Runs once at class load, registering a binding of ManagedEntity built from Arity(1) and
        // then wrapped with indexes 2 and 3.
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withIndex(ClassBinder.bind(cls2, ReflectionUtils.withIndex(ClassBinder.bind(cls, new Arity(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ErrorFactory.unexpected(obj);
    }
}
