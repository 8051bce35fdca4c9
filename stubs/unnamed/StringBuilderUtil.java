package unnamed;

/* Stand-in for the renamed Kotlin toString helper: starts a StringBuilder from five parts. */
public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static StringBuilder newBuilder(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
