package unnamed;

public final class ThrowingHandler implements Consumer2 {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        ReflectionUtils.register(ReflectionUtils.createBinding(AnnotatedType.class, ReflectionUtils.withArg(ReflectionUtils.createBinding(AnnotatedType.class, new ArgumentFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.newError(obj);
    }
}
