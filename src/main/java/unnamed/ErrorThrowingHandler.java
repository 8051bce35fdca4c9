/*
 * A stateless two-argument consumer, shared through one instance, that always throws the error
 * ErrorFactory builds from its first argument. The second argument is ignored.
 */
package unnamed;

public final class ErrorThrowingHandler implements Consumer2 {
    public static final ErrorThrowingHandler instance = new ErrorThrowingHandler();

    static {
        // Registers a nested ClassKey binding, with indices 2 and 3, when the class loads.
        ReflectionUtils.register(ReflectionUtils.bind(ClassKey.class, ReflectionUtils.withIndex(ReflectionUtils.bind(ClassKey.class, ReflectionUtils.withIndex(ReflectionUtils.bind(ClassKey.class, new ClassFactory(1)), 2)), 3)));
    }

    @Override // unnamed.Consumer2
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.forValue(obj);
    }
}
