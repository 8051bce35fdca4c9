/*
 * Shared consumer whose accept always throws the error built from its first argument. Loading the
 * class registers a ManagedEntity binding.
 */
package unnamed;

public final class ThrowingConsumer3 implements Consumer2 {
    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        ReflectionUtils.register(ClassBinder.bind(ManagedEntity.class, new Arity(1)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object t, Object u) {
        throw ErrorFactory.create(t);
    }
}
