/*
 * A shared Consumer2 whose accept always throws what ErrorFactory.newException builds from the
 * first argument, ignoring the second.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements Consumer2 {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<AnnotatedType> type = AnnotatedType.class;
        ReflectionUtils.register(ReflectionUtils.withArguments(AnnotatedType.class, ReflectionUtils.withFlags(ReflectionUtils.withArguments(type, new ArgumentFactory(1)), 2)));
    }

    @Override
    public final void accept(Object arg0, Object arg1) {
        throw ErrorFactory.newException(arg0);
    }
}
