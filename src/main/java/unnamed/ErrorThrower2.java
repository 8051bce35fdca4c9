/*
 * Consumer2 singleton whose throwError ignores extra and throws whatever ErrorFactory.create
 * builds from value; a static initializer registers a ClassBinder chain for ManagedEntity with
 * ReflectionUtils.
 */
package unnamed;

public final class ErrorThrower2 implements Consumer2 {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        // Binds are nested with wrap values 2 through 6 around an initial Arity(1), and only the
        // outermost result is registered.
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.wrap(ClassBinder.bind(ManagedEntity.class, new Arity(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void throwError(Object value, Object extra) {
        throw ErrorFactory.create(value);
    }
}
