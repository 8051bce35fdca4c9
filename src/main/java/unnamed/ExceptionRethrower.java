/*
 * A Consumer2 that never returns normally: accept throws whatever ErrorFactory.wrap builds from
 * its first argument and ignores the second. The static block registers ManagedEntity bindings for
 * arities 1 through 7 once, at class load.
 */
package unnamed;

public final class ExceptionRethrower implements Consumer2 {
    public static final ExceptionRethrower INSTANCE = new ExceptionRethrower();

    @Override
    public void accept(Object obj, Object extra) {
        throw ErrorFactory.wrap(obj);
    }

    static {
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withArity(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withArity(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withArity(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withArity(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withArity(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withArity(ClassBinder.bind(ManagedEntity.class, new Arity(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }
}
