/*
 * A shared stateless action whose accept always throws the exception ErrorFactory.create builds
 * from the first argument; the second argument is ignored.
 */
package unnamed;

public final class ExceptionThrowingAction implements Consumer2 {
    public static final ExceptionThrowingAction INSTANCE;

    static {
        INSTANCE = new ExceptionThrowingAction();
        Registry.register(Registry.bind(ServiceType.class, Registry.tagged(Registry.bind(ServiceType.class, Registry.tagged(Registry.bind(ServiceType.class, new RegistryConfig(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw ErrorFactory.create(object);
    }
}
