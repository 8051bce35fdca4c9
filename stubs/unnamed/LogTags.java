/*
 * Stand-in for WorkManager's logger entry points under the app's names: the shared logger and
 * its tag prefixing, handed on to androidx.work.Logger.
 */
package unnamed;

import androidx.work.Logger;

public final class LogTags {
    private LogTags() {
    }

    public static Logger get() {
        return Logger.get();
    }

    public static String tagFor(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String withPrefix(String name) {
        return Logger.tagWithPrefix(name);
    }
}
