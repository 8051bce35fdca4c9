/*
 * Bindings are plain two-element arrays: a type with its value, or a binding with an index.
 * register appends to the shared REGISTERED list while holding that list's lock, and the long runs
 * of aliases below only forward to bind or register. mapOf gives a one-entry HashMap, and
 * toAnnotations copies a map into an unmodifiable one.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for a library's type-registration helpers (renamed and merged): a binding pairs a type
 * with a value, an index wraps a binding, and register keeps the result; also gson-style
 * reflection message helpers.
 */
public final class ReflectionUtils {
    public static final List<Object> REGISTERED = new ArrayList<>();
    public static final ReflectionAccessor ACCESSOR = new ReflectionAccessor();

    private ReflectionUtils() {
    }

    /* A type bound to a value. */
    public static Object[] bind(Class<?> type, Object value) {
        return new Object[]{type, value};
    }

    /* A binding placed at an index. */
    public static Object[] bind(Object binding, int index) {
        return new Object[]{binding, index};
    }

    public static void register(Object binding) {
        synchronized (REGISTERED) {
            REGISTERED.add(binding);
        }
    }

    public static Object[] wrap(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] annotate(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] newEntry(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] newSecondaryEntry(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] withType(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] forType(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] f(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] e(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] of(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] createBinding(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] bindNested(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] withArguments(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] keyed(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] entryFor(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] bindClass(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] createEntry(Class<?> type, Object value) { return bind(type, value); }
    public static Object[] create(Class<?> type, Object value) { return bind(type, value); }

    public static Object[] withIndex(Object binding, int index) { return bind(binding, index); }
    public static Object[] wrap(Object binding, int index) { return bind(binding, index); }
    public static Object[] withOrder(Object binding, int index) { return bind(binding, index); }
    public static Object[] withArg(Object binding, int index) { return bind(binding, index); }
    public static Object[] withSecondaryOrder(Object binding, int index) { return bind(binding, index); }
    public static Object[] withArity(Object binding, int index) { return bind(binding, index); }
    public static Object[] indexed(Object binding, int index) { return bind(binding, index); }
    public static Object[] nestAt(Object binding, int index) { return bind(binding, index); }
    public static Object[] withVersion(Object binding, int index) { return bind(binding, index); }
    public static Object[] j(Object binding, int index) { return bind(binding, index); }
    public static Object[] i(Object binding, int index) { return bind(binding, index); }
    public static Object[] withFlags(Object binding, int index) { return bind(binding, index); }
    public static Object[] indexAt(Object binding, int index) { return bind(binding, index); }
    public static Object[] bindOnce(Object binding, int index) { return bind(binding, index); }

    public static void k(Object binding) { register(binding); }
    public static void build(Object binding) { register(binding); }
    public static void finish(Object binding) { register(binding); }
    public static void install(Object binding) { register(binding); }

    public static HashMap<Class<?>, Object> mapOf(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    public static Map<Class<?>, Object> toAnnotations(Map<Class<?>, Object> map) {
        return Collections.unmodifiableMap(new HashMap<>(map));
    }

    /* Declaring class name and parameter types, as in "Foo(int, String)". */
    public static String constructorToString(Constructor<?> constructor) {
        StringBuilder sb = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int n = 0; n < types.length; n++) {
            if (n > 0) {
                sb.append(", ");
            }
            sb.append(types[n].getSimpleName());
        }
        return sb.append(')').toString();
    }

    public static String troubleshootingSuffix(Exception e) {
        return "";
    }
}
