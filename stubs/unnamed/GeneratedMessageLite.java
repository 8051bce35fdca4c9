/* Stand-in for protobuf-lite generated message base: default instances by class and the method-index dispatch (renamed). */
package unnamed;

public abstract class GeneratedMessageLite implements MessageLite, n79 {
    public static final java.util.concurrent.ConcurrentHashMap<Class<?>, Object> DEFAULTS = new java.util.concurrent.ConcurrentHashMap<>();

    public static void d(Class<?> type, GeneratedMessageLite defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static void registerDefault(Class<?> type, GeneratedMessageLite defaultInstance) {
        d(type, defaultInstance);
    }

    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite defaultInstance) {
        d(type, defaultInstance);
    }

    public Object i(int method, GeneratedMessageLite argument) {
        return dynamicMethod(method, argument);
    }

    public Object dynamicMethod(int method, GeneratedMessageLite argument) {
        return dispatch(method, argument);
    }

    public Object dispatch(int method, GeneratedMessageLite argument) {
        return newInstance(method, argument);
    }

    /**
     * Gives null for every method index; protobuf-lite messages implement dynamicMethod
     * themselves, returning a new instance, builder, default instance or parser.
     */
    public Object newInstance(int method, GeneratedMessageLite argument) {
        return null;
    }

    private boolean immutable;

    /* A message stays mutable until it is made immutable. */
    public boolean isMutable() {
        return !immutable;
    }

    public void makeImmutable() {
        immutable = true;
    }
}
