/*
 * Registers a chain of ManagedEntity bindings with ReflectionUtils once, when the class is
 * initialized, and offers a shared consumer whose accept never completes normally.
 */
package unnamed;

public final class ReflectionRegistrar implements Consumer2 {

    public static final ReflectionRegistrar INSTANCE = new ReflectionRegistrar();

    static {
        // Binds ManagedEntity six times; each binding is wrapped with an order from 2 up to 6.
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class,
                ReflectionUtils.withOrder(ClassBinder.bind(ManagedEntity.class,
                ReflectionUtils.withOrder(ClassBinder.bind(ManagedEntity.class,
                ReflectionUtils.withOrder(ClassBinder.bind(ManagedEntity.class,
                ReflectionUtils.withOrder(ClassBinder.bind(ManagedEntity.class,
                ReflectionUtils.withOrder(ClassBinder.bind(ManagedEntity.class, new Arity(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Always throws the error built from the first argument; the second argument is ignored.
        throw ErrorFactory.create(first);
    }
}
