/*
 * Provides one shared consumer whose two-argument accept always throws the exception ErrorFactory
 * builds from the first argument, ignoring the second. Its static initializer also registers
 * bindings for ManagedEntity and AnnotatedType with ReflectionUtils.
 */
package unnamed;

public final class ThrowingConsumer implements Consumer2, PairConsumer {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<ManagedEntity> managedEntityClass = ManagedEntity.class;
        ReflectionUtils.register(
                ClassBinder.bind(
                        ManagedEntity.class,
                        ReflectionUtils.wrap(
                                ClassBinder.bind(managedEntityClass, new Arity(1)),
                                2)));
        // The ReflectionUtils chain runs once, when the class is first loaded.
        Class<?> type = AnnotatedType.class;
        Class<?> cls = AnnotatedType.class;
        ReflectionUtils.finish(ReflectionUtils.bind(AnnotatedType.class, ReflectionUtils.withIndex(ReflectionUtils.bind(cls, ReflectionUtils.withIndex(ReflectionUtils.bind(type, new ArgumentFactory(1)), 2)), 3)));
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, new Arity(1)));
        ReflectionUtils.install(ReflectionUtils.forType(AnnotatedType.class, new ArgumentFactory(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Throws rather than returns, so no caller ever continues normally past accept.
        throw ErrorFactory.create(first);
    }
}
