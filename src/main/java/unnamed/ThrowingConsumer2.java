/*
 * Consumer whose accept always throws the error that ErrorFactory builds from its first argument;
 * loading the class creates INSTANCE and runs a TypeChains setup.
 */
package unnamed;

public final class ThrowingConsumer2 implements Consumer2 {
    public static final ThrowingConsumer2 INSTANCE;

    static {
        Class<AnnotatedType> targetType = AnnotatedType.class;
        INSTANCE = new ThrowingConsumer2();
        ReflectionUtils.register(ReflectionUtils.bind(targetType, ReflectionUtils.withIndex(ReflectionUtils.bind(targetType, ReflectionUtils.withIndex(ReflectionUtils.bind(targetType, new ArgumentFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.createError(obj);
    }
}
