/*
 * Shared two-argument consumer whose accept always throws what ErrorFactory.i builds from the
 * first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingHandler6 implements Consumer2 {
    public static final ThrowingHandler6 INSTANCE = new ThrowingHandler6();

    static {
        ReflectionUtils.k(ClassBinder.z(ManagedEntity.class, new Arity(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.i(obj);
    }
}
