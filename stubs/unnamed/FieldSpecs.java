/* Stand-in for a library encoder-registration helper (renamed): binds a type to a value, places a binding at a tag, and hands the result to ReflectionUtils. */
package unnamed;

public final class FieldSpecs {

    public static Object[] with(Class<?> type, Object value) {
        return ReflectionUtils.bind(type, value);
    }

    public static Object[] withTag(Object binding, int tag) {
        return ReflectionUtils.bind(binding, tag);
    }

    public static void build(Object binding) {
        ReflectionUtils.register(binding);
    }
}
