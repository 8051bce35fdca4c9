/*
 * Assorted helpers: the HTTP status behind each of the web server's 32 status codes, the stored
 * name of each offline batch-operation type (codes 1 to 7), string joins and builders, and string
 * resources read inside a composition group.
 */
package unnamed;

public final class HttpStatusMapper {
    /** HTTP status for codes 1..32. */
    public static final int[] HTTP_CODES = {
            101, 200, 201, 202, 204, 206, 207, 301, 302, 303, 304, 307, 400, 401, 403, 404,
            405, 406, 408, 409, 410, 411, 412, 413, 415, 416, 417, 429, 500, 501, 503, 505};

    /** Stored names of the offline operation types 1..7. */
    public static final String[] OPERATION_NAMES = {
            "PRODUCT_BATCH_SAVE", "PRODUCT_BATCH_SOFT_DELETE", "PRODUCT_BATCH_RESTORE",
            "PRODUCT_BATCH_MARK_PROCESSED", "PRODUCT_BATCH_UNMARK_PROCESSED",
            "PRODUCT_BATCH_HARD_DELETE", "PRODUCT_BATCH_MODIFY"};

    public static int toCode(int status) {
        return HTTP_CODES[status - 1];
    }

    public static String nameOf(int type) {
        if (type < 1 || type > OPERATION_NAMES.length) throw new IllegalArgumentException("operation type " + type);
        return OPERATION_NAMES[type - 1];
    }

    public static String join(String a, String b, String c) {
        return a + b + c;
    }

    public static String join(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    public static String concat(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** prefix + value + suffix, e.g. "AfMode(value=" 3 ")". */
    public static String format(byte value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    /** text without its last count characters (start is where the kept part begins). */
    public static String dropLast(int count, int start, String text) {
        return text.substring(start, Math.max(start, text.length() - count));
    }

    public static String appendTail(StringBuilder sb, String value, String tail) {
        return sb.append(value).append(tail).toString();
    }

    public static void appendAll(StringBuilder sb, String a, String b, String c, String d) {
        sb.append(a).append(b).append(c).append(d);
    }

    public static String appendAndGet(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    public static String appendClassName(Class<?> c, StringBuilder sb) {
        return sb.append(c.getName()).toString();
    }

    /** The string resource id, read inside its own replace group keyed by groupKey. */
    public static String groupedString(Composer group, int groupKey, int id, Composer composer, boolean node) {
        group.startReplaceGroup(groupKey);
        String s = StringResources.stringResource(id, composer);
        group.endReplaceGroup(node);
        return s;
    }

    public static String resolveString(Composer group, int groupKey, int id, Composer composer, boolean node) {
        return groupedString(group, groupKey, id, composer, node);
    }

    /** A gap of the given width (a Spacer), then the string resource id that follows it. */
    public static String formatString(float gap, Composer group, int id, Composer composer) {
        Spacing.spacer(group, SizeModifiers.width(gap));
        return StringResources.stringResource(id, composer);
    }
}
