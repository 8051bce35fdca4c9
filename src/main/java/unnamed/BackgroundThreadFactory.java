/* Makes the import pools' worker threads: named by kind, background priority, not daemon. */
package unnamed;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    public final byte kind;

    public BackgroundThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(final Runnable r) {
        Thread t = new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            r.run();
        }, "import-" + kind);
        t.setDaemon(false);
        return t;
    }
}
