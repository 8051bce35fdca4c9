package unnamed;

public final class ThrowingConsumer implements Consumer2 {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Class<ManagedEntity> managedEntityClass = ManagedEntity.class;
        ReflectionUtils.register(
                ClassBinder.bind(
                        ManagedEntity.class,
                        ReflectionUtils.wrap(
                                ClassBinder.bind(managedEntityClass, new Arity(1)),
                                2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw ErrorFactory.create(first);
    }
}
