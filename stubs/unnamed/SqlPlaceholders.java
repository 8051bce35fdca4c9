/*
 * Stand-in for Room's StringUtil.appendPlaceholders (renamed in this app): appends "?,?,...".
 */
package unnamed;

public final class SqlPlaceholders {
    private SqlPlaceholders() {
    }

    public static void appendPlaceholders(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append(i == 0 ? "?" : ",?");
        }
    }
}
