/* Stand-in for a library encoder-registration helper (renamed): binds a type to a value, places a binding at a tag, and hands the result to ReflectionUtils. */
package unnamed;

public final class kg9 {

    public static Object[] e(Class<?> type, Object value) {
        return ReflectionUtils.bind(type, value);
    }

    public static Object[] i(Object binding, int tag) {
        return ReflectionUtils.bind(binding, tag);
    }

    public static Object[] h(Object binding, int tag) {
        return ReflectionUtils.bind(binding, tag);
    }

    public static void k(Object binding) {
        ReflectionUtils.register(binding);
    }
}
