/*
 * Two-argument consumer that always throws. accept converts its first argument through
 * ErrorFactory.toThrowable and throws the result, ignoring the second argument.
 */
package unnamed;

public final class ThrowingConsumer7 implements Consumer2 {
    public static final ThrowingConsumer7 INSTANCE = new ThrowingConsumer7();

    static {
        // Loading the class registers a BoundType binding nested three levels deep, once.
        TypeBindings.register(TypeBindings.ofClass(BoundType.class, TypeBindings.withArgument(TypeBindings.ofClass(BoundType.class, TypeBindings.withArgument(TypeBindings.ofClass(BoundType.class, new ArgumentFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.toThrowable(obj);
    }
}
