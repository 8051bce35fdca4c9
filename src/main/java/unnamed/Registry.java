/*
 * A registry of bindings made at class load: bind pairs a key class with a value, the index,
 * level and tag forms wrap a binding with a number, and install/register keep the result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Registry {
    public static final List<Object> installed = new ArrayList<>();

    /* A key class bound to a value. */
    public static final class Binding {
        public final Class key;
        public final Object value;

        Binding(Class key, Object value) {
            this.key = key;
            this.value = value;
        }
    }

    /* A binding with a number: its index, level or tag. */
    public static final class Numbered {
        public final Object binding;
        public final int number;

        Numbered(Object binding, int number) {
            this.binding = binding;
            this.number = number;
        }
    }

    public static Object bind(Class key, Object value) {
        return new Binding(key, value);
    }

    public static Object index(Object binding, int index) {
        return new Numbered(binding, index);
    }

    public static Object withIndex(Object binding, int index) {
        return new Numbered(binding, index);
    }

    public static Object withLevel(Object binding, int level) {
        return new Numbered(binding, level);
    }

    public static Object tagged(Object binding, int tag) {
        return new Numbered(binding, tag);
    }

    public static synchronized void install(Object binding) {
        installed.add(binding);
    }

    public static void register(Object binding) {
        install(binding);
    }
}
