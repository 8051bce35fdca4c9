package unnamed;

/* Stand-in for merged library outlines (obfuscated name): string building and type bindings. */
public final class fu6 {
    private fu6() {
    }

    public static String q(Object value, String prefix) {
        return prefix + value;
    }

    public static String u(StringBuilder sb, Object last, String end) {
        return sb.append(last).append(end).toString();
    }

    public static Object[] z(Class<?> type, Object value) {
        return ReflectionUtils.bind(type, value);
    }
}
