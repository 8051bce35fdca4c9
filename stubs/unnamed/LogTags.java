/*
 * Stand-in for WorkManager's logger entry points under the app's names: the shared logger and
 * its tag prefixing, handed on to androidx.work.Logger. R8 merged a kind-keyed vectorized spec
 * (ShapeResult) into the same class: ProviderFactory creates it with its kind.
 */
package unnamed;

import androidx.work.Logger;

public final class LogTags implements ShapeResult {
    public final byte kind;

    public LogTags(int kind) {
        this.kind = (byte) kind;
    }

    public static Logger get() {
        return Logger.get();
    }

    public static String tagFor(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String tagWithPrefix(String name) {
        return Logger.tagWithPrefix(name);
    }

    public static String withPrefix(String name) {
        return Logger.tagWithPrefix(name);
    }
}
