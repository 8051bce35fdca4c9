/*
 * Calls a served Compose function by its JVM name. Functions that take Compose value classes (Dp,
 * Color, TextUnit) carry a hashed suffix in their JVM names, which Java source cannot spell; they
 * are looked up once by name and argument count.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class Served {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    private Served() {
    }

    /* A served object built through its constructor that takes a value class plus a marker. */
    @SuppressWarnings("unchecked")
    public static <T> T create(String owner, Object... args) {
        try {
            for (java.lang.reflect.Constructor<?> c : Class.forName(owner).getConstructors()) {
                if (c.getParameterCount() == args.length + 1) {
                    Object[] all = java.util.Arrays.copyOf(args, args.length + 1);
                    return (T) c.newInstance(all);
                }
            }
            throw new NoSuchMethodException(owner + "/" + args.length);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(owner, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T call(String owner, String name, Object... args) {
        String key = owner + '.' + name + '/' + args.length;
        Method method = METHODS.get(key);
        try {
            if (method == null) {
                for (Method m : Class.forName(owner).getMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                        method = m;
                        break;
                    }
                }
                if (method == null) {
                    throw new NoSuchMethodException(key);
                }
                METHODS.put(key, method);
            }
            return (T) method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(key, e);
        }
    }
}
