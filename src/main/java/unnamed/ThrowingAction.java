/*
 * A Consumer2 singleton whose accept always throws the error ErrorFactory.forValue builds from the
 * first argument, ignoring the second. Loading the class also registers a nested ReflectionUtils
 * binding: ClassKey is bound five times around a ClassFactory(1), with indices 2 to 5.
 */
package unnamed;

public final class ThrowingAction implements Consumer2 {
    public static final ThrowingAction INSTANCE = new ThrowingAction();

    static {
        Class<ClassKey> firstKey = ClassKey.class;
        Class<ClassKey> secondKey = ClassKey.class;
        Class<ClassKey> thirdKey = ClassKey.class;
        Class<ClassKey> fourthKey = ClassKey.class;
        ReflectionUtils.register(ReflectionUtils.bind(ClassKey.class,
                ReflectionUtils.withIndex(ReflectionUtils.bind(fourthKey, ReflectionUtils.withIndex(ReflectionUtils.bind(thirdKey, ReflectionUtils.withIndex(ReflectionUtils.bind(secondKey, ReflectionUtils.withIndex(ReflectionUtils.bind(firstKey, new ClassFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        throw ErrorFactory.forValue(o);
    }
}
