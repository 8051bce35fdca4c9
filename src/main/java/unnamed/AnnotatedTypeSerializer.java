/*
 * Singleton Consumer2 whose accept always throws the error that ErrorFactory builds from its first
 * argument. Its static initializer chains four bindNested calls for AnnotatedType, wrapping an
 * ArgumentFactory at nest positions 2, 3 and 4, and registers the result.
 */
package unnamed;

public final class AnnotatedTypeSerializer implements Consumer2 {
    public static final AnnotatedTypeSerializer INSTANCE = new AnnotatedTypeSerializer();

    static {
        Class<AnnotatedType> cls = AnnotatedType.class;
        Class<AnnotatedType> cls2 = AnnotatedType.class;
        Class<AnnotatedType> cls3 = AnnotatedType.class;
        ReflectionUtils.register(ReflectionUtils.bindNested(AnnotatedType.class, ReflectionUtils.nestAt(ReflectionUtils.bindNested(cls3, ReflectionUtils.nestAt(ReflectionUtils.bindNested(cls2, ReflectionUtils.nestAt(ReflectionUtils.bindNested(cls, new ArgumentFactory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
