package unnamed;

/* Stand-in for the renamed Kotlin toString helpers: append parts to a StringBuilder. */
public final class BuilderAppends {
    private BuilderAppends() {
    }

    public static void appendParts(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String appendAndFinish(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }
}
