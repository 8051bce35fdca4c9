/*
 * Shared Consumer2 whose accept always throws the error ErrorFactory.create builds from the first
 * argument, ignoring the second. Loading the class also runs a Registry.install call.
 */
package unnamed;

public final class ThrowingHandler3 implements Consumer2 {
    public static final ThrowingHandler3 INSTANCE;

    static {
        ThrowingHandler3 abortHandler = new ThrowingHandler3();
        INSTANCE = abortHandler;
        Registry.install(Registry.bind(ServiceType.class, Registry.index(Registry.bind(ServiceType.class, Registry.index(Registry.bind(ServiceType.class, Registry.index(Registry.bind(ServiceType.class, new RegistryConfig(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
