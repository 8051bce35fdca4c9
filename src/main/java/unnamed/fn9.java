/* Base of protobuf-lite messages whose method dispatch is m(method, message). */
package unnamed;

public abstract class fn9 extends GeneratedMessageLite {
    public abstract Object m(int method, fn9 message);

    @Override
    public Object dynamicMethod(int method, GeneratedMessageLite message) {
        return m(method, (fn9) message);
    }

    /* Registers a message type's default instance. */
    public static void h(Class<?> type, fn9 defaultInstance) {
        registerDefaultInstance(type, defaultInstance);
    }
}
