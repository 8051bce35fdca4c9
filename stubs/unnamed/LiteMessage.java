/* Stand-in for protobuf-lite generated message base: default instances by class and the method-index dispatch (renamed). */
package unnamed;

public abstract class LiteMessage {
    public static final java.util.concurrent.ConcurrentHashMap<Class<?>, Object> DEFAULTS = new java.util.concurrent.ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class<?> type, LiteMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public static void registerDefault(Class<?> type, LiteMessage defaultInstance) {
        DEFAULTS.put(type, defaultInstance);
    }

    public Object dispatchMethod(int method, LiteMessage argument) {
        return dynamicMethod(method, argument);
    }

    public Object dynamicMethod(int method, LiteMessage argument) {
        return null;
    }
}
