/*
 * Singleton Consumer2 whose accept always throws the error that ErrorFactory builds from the first
 * argument. Loading the class registers a ClassKey binding with ReflectionUtils.
 */
package unnamed;

public final class ThrowingSerializer implements Consumer2 {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        Class<ClassKey> cls = ClassKey.class;
        ReflectionUtils.register(ReflectionUtils.bindClass(ClassKey.class, ReflectionUtils.indexAt(ReflectionUtils.bindClass(cls, new ClassFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
