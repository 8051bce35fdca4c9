/* String building helpers: a builder started with a text, and "prefix + value + suffix". */
package unnamed;

public abstract class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String wrap(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
