package unnamed;

/*
 * Stand-in for merged library outlines: type bindings (see ReflectionUtils), string building and
 * hash folding, each fold being (hash of the value + running hash) * multiplier.
 */
public final class ClassBinder {
    private ClassBinder() {
    }

    public static Object[] bind(Class<?> type, Object value) { return ReflectionUtils.bind(type, value); }
    public static Object[] pair(Class<?> type, Object value) { return ReflectionUtils.bind(type, value); }
    public static Object[] z(Class<?> type, Object value) { return ReflectionUtils.bind(type, value); }

    public static StringBuilder startBuilder(String start) { return new StringBuilder(start); }
    public static StringBuilder newStringBuilder(String start) { return new StringBuilder(start); }

    public static String finish(StringBuilder sb, Object last, String end) {
        return sb.append(last).append(end).toString();
    }

    public static String build(StringBuilder sb, Object last, String end) {
        return finish(sb, last, end);
    }

    public static String concat(Object value, String prefix) { return prefix + value; }

    public static String concat(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    public static int addHash(int hash, int multiplier, Object value) {
        return (value.hashCode() + hash) * multiplier;
    }

    public static int combine(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int mixFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + hash) * multiplier;
    }
}
