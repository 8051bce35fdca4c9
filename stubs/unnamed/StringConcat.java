/*
 * String building helpers that Kotlin's compiler emits as calls (renamed in this app).
 */
package unnamed;

import java.io.File;

public final class StringConcat {
    private StringConcat() {
    }

    public static String join(String first, String second) {
        return first + second;
    }

    public static String withPrefix(File file, String prefix) {
        return prefix + file;
    }

    public static String wrap(long value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
