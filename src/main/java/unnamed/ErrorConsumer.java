/*
 * Singleton two-argument consumer that always throws the Throwable ErrorFactory builds from its
 * first argument and ignores the second. Loading the class registers a ManagedEntity binding.
 */
package unnamed;

public final class ErrorConsumer implements Consumer2 {
    public static final ErrorConsumer INSTANCE = new ErrorConsumer();

    static {
        Class<ManagedEntity> firstClass = ManagedEntity.class;
        Class<ManagedEntity> secondClass = ManagedEntity.class;
        // Nests three ClassBinder.bind calls on ManagedEntity: the first starts from Arity(1), and
        // the next two are wrapped with versions 2 and 3.
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withVersion(ClassBinder.bind(secondClass, ReflectionUtils.withVersion(ClassBinder.bind(firstClass, new Arity(1)), 2)), 3)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object value, Object other) {
        throw ErrorFactory.asThrowable(value);
    }
}
