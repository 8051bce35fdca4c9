/*
 * Shared Consumer2 whose accept always throws the exception that ErrorFactory.unsupported builds
 * from its first argument. Class loading also registers a ReflectionUtils descriptor.
 */
package unnamed;

public final class ThrowingHandler5 implements Consumer2 {
    public static final ThrowingHandler5 INSTANCE = new ThrowingHandler5();

    static {
        Class<AnnotatedType> cls = AnnotatedType.class;
        Class<AnnotatedType> cls2 = AnnotatedType.class;
        Class<AnnotatedType> cls3 = AnnotatedType.class;
        Class<AnnotatedType> cls4 = AnnotatedType.class;
        // Wraps ArgumentFactory(1) with AnnotatedType.class five times, attaching indexes 2 to 5
        // between the wraps, and registers the result once at class initialization.
        ReflectionUtils.register(ReflectionUtils.wrap(AnnotatedType.class, ReflectionUtils.withIndex(ReflectionUtils.wrap(cls4, ReflectionUtils.withIndex(ReflectionUtils.wrap(cls3, ReflectionUtils.withIndex(ReflectionUtils.wrap(cls2, ReflectionUtils.withIndex(ReflectionUtils.wrap(cls, new ArgumentFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.unsupported(obj);
    }
}
