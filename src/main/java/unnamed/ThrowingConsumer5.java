/*
 * A Consumer2 whose accept always throws whatever ErrorFactory.unsupported builds from the first
 * argument. Loading the class also registers a nested ClassBinder binding for ManagedEntity.
 */
package unnamed;

public final class ThrowingConsumer5 implements Consumer2 {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withIndex(ClassBinder.bind(ManagedEntity.class, ReflectionUtils.withIndex(ClassBinder.bind(ManagedEntity.class, new Arity(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unsupported(obj);
    }
}
