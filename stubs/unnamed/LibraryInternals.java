/*
 * Calls a private member of a served library class by its real name: the app's merged callback
 * classes hold copies of library lambdas whose bodies live in private methods of the served jars.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class LibraryInternals {
    private LibraryInternals() {
    }

    /** Invokes owner's declared method name with args on target (null for a static method). */
    public static Object call(Class<?> owner, Object target, String name, Object... args) {
        for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw LibraryInternals.<RuntimeException>sneaky(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalStateException("no " + name + " in " + owner.getName());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
