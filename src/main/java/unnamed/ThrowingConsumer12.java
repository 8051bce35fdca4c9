/*
 * A shared consumer whose accept always throws the error ErrorFactory builds from the first
 * argument; loading the class registers RegisteredType once.
 */
package unnamed;

public final class ThrowingConsumer12 implements Consumer2 {
    public static final ThrowingConsumer12 INSTANCE = new ThrowingConsumer12();

    static {
        ReflectionUtils.register(ReflectionUtils.create(RegisteredType.class, new ArgumentFactory(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.create(obj);
    }
}
