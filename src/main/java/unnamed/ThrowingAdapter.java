/*
 * Consumer2 whose accept always throws an error built from its first argument. Loading the class
 * also registers a binding keyed by ClassKey.
 */
package unnamed;

public final class ThrowingAdapter implements Consumer2 {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        ReflectionUtils.register(ReflectionUtils.keyed(ClassKey.class, ReflectionUtils.bindOnce(ReflectionUtils.keyed(ClassKey.class, new ClassFactory(1)), 2)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object value) {
        throw ErrorFactory.create(obj);
    }
}
