/*
 * Calls a served Compose function by its JVM name. Functions that take Compose value classes (Dp,
 * Color, TextUnit) carry a hashed suffix in their JVM names, which Java source cannot spell; they
 * are looked up once by name and by the arguments they accept.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

public final class Served {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();

    private Served() {
    }

    public static <T> T call(String owner, String name, Object... args) {
        return invoke(owner, null, name, args);
    }

    /* An instance method of a served object, by JVM name. */
    public static <T> T callOn(Object receiver, String name, Object... args) {
        return invoke(receiver.getClass().getName(), receiver, name, args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T invoke(String owner, Object receiver, String name, Object... args) {
        String key = owner + '.' + name + '/' + args.length;
        Method method = METHODS.get(key);
        try {
            if (method == null) {
                for (Method m : Class.forName(owner).getMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == args.length && fits(m.getParameterTypes(), args)) {
                        method = m;
                        break;
                    }
                }
                if (method == null) {
                    throw new NoSuchMethodException(key);
                }
                METHODS.put(key, method);
            }
            return (T) method.invoke(receiver, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(key, e);
        }
    }

    /* Whether every non-null argument fits its parameter (primitives by their boxes). */
    private static boolean fits(Class<?>[] types, Object[] args) {
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null) continue;
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                t = t == int.class ? Integer.class : t == long.class ? Long.class : t == float.class ? Float.class
                        : t == boolean.class ? Boolean.class : t == double.class ? Double.class : t;
            }
            if (!t.isInstance(args[i])) return false;
        }
        return true;
    }
}
