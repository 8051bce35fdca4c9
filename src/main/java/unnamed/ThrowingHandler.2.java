package unnamed;

public final class ThrowingHandler implements Consumer2 {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.errorFor(value);
    }

    static {
        Class<ClassKey> keyClass = ClassKey.class;
        Class<ClassKey> otherKeyClass = ClassKey.class;
        ReflectionUtils.finish(
                ReflectionUtils.of(ClassKey.class, ReflectionUtils.withIndex(
                        ReflectionUtils.of(otherKeyClass, ReflectionUtils.withIndex(
                                ReflectionUtils.of(keyClass, new ClassFactory(1)), 2)), 3)));
    }
}
