/*
 * Singleton Consumer2 whose handle always throws the error ErrorFactory builds from the value and
 * ignores the target; loading the class also registers an ArgumentFactory(1) entry for
 * HandledType.
 */
package unnamed;

public final class ThrowingHandler7 implements Consumer2 {
    public static final ThrowingHandler7 INSTANCE = new ThrowingHandler7();

    static {
        ReflectionUtils.register(ReflectionUtils.entryFor(HandledType.class, new ArgumentFactory(1)));
    }

    @Override
    public void handle(Object value, Object target) {
        throw ErrorFactory.forValue(value);
    }
}
