/*
 * Consumer2 whose accept always throws an error built from its first argument. Loading the class
 * also registers a reflection binding for ManagedEntity.
 */
package unnamed;

public final class ClassThrowingAdapter implements Consumer2 {
    public static final ClassThrowingAdapter INSTANCE = new ClassThrowingAdapter();

    static {
        ReflectionUtils.register(ClassBinder.pair(ManagedEntity.class, ReflectionUtils.bind(ClassBinder.pair(ManagedEntity.class, ReflectionUtils.bind(ClassBinder.pair(ManagedEntity.class, new Arity(1)), 2)), 3)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object value) {
        throw ErrorFactory.create(obj);
    }
}
