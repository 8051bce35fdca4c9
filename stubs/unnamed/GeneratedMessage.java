/* Stand-in for protobuf-lite generated message base: default instances by class and the method-index dispatch (renamed). */
package unnamed;

public abstract class GeneratedMessage {
    public static final java.util.concurrent.ConcurrentHashMap<Class<?>, Object> DEFAULTS = new java.util.concurrent.ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public abstract Object dispatchMethod(int method, GeneratedMessage argument);
}
