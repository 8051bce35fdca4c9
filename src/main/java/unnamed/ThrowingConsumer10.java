/*
 * A stateless Consumer2 singleton whose reject always throws an error built from its first
 * argument, ignoring the second. Loading the class also runs a ReflectionOps registration for
 * ManagedEntity.
 */
package unnamed;

final public class ThrowingConsumer10 implements Consumer2 {
    public static final ThrowingConsumer10 INSTANCE = new ThrowingConsumer10();

    static {
        final Class<ManagedEntity> entityClass = ManagedEntity.class;
        ReflectionOps.register(ClassBinder.bind(ManagedEntity.class, ReflectionOps.configure(ClassBinder.bind(entityClass, new Arity(1)), 2)));
    }

    @Override
    final public void reject(final Object first, final Object second) {
        throw ErrorFactory.create(first);
    }
}
