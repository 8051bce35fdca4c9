package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/*
 * Stand-in for protobuf-lite's generated message base (renamed): each message answers its method
 * index through i(..) and registers its default instance by class.
 */
public abstract class n89 extends GeneratedMessageLite {
    public static final ConcurrentHashMap<Class<?>, n89> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public abstract Object i(int method, n89 argument);

    public static void d(Class<?> type, n89 defaultInstance) {
        DEFAULT_INSTANCES.put(type, defaultInstance);
    }
}
