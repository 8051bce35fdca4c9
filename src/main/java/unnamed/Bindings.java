/* Pairs a bound type with the value bound to it (a tag or a nested binding). */
package unnamed;

public abstract class Bindings {
    public static Object[] bind(Class<?> type, Object value) {
        return new Object[]{type, value};
    }
}
