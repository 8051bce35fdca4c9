/*
 * Calls a served Compose function by its JVM name. Functions that take Compose value classes (Dp,
 * Color, TextUnit) carry a hashed suffix in their JVM names, which Java source cannot spell; they
 * are looked up once by name and by the arguments they accept. slot and scoped turn the screens'
 * content (any of its lambda shapes) into a served composable slot.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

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

    /* A served content slot running content with the screens' composer; null stays null. */
    public static Function2<androidx.compose.runtime.Composer, Integer, Unit> slot(Object content) {
        return content == null ? null : (c, f) -> {
            Nodes.content(content, null, Composer.of(c));
            return Unit.INSTANCE;
        };
    }

    /* The same for a slot with a receiver (RowScope, ColumnScope, the scaffold's PaddingValues, ...). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Function3 scoped(Object content) {
        return content == null ? null : (Function3<Object, androidx.compose.runtime.Composer, Integer, Unit>) (s, c, f) -> {
            Nodes.content(content, s, Composer.of(c));
            return Unit.INSTANCE;
        };
    }

    /* The served shape behind a shape value, or null (the component's default). */
    public static Shape shape(Object shape) {
        Object s = LayoutValue.served(shape);
        return s instanceof Shape ? (Shape) s : null;
    }

    /* A defaults mask with bit set as well when the value is missing (null, or an unset colour 0/16). */
    public static int unset(int defaults, int bit, Object value) {
        return value == null || value instanceof Long && ((Long) value == 0L || (Long) value == HashSeeds.UNSPECIFIED)
                ? defaults | bit : defaults;
    }
}
