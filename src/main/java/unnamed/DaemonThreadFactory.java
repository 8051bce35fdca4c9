/*
 * Makes the daemon threads of the app's background pools (kind 0 web server scheduler, 1 shared
 * background pool, 3 OCR), so they never keep the process alive.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class DaemonThreadFactory implements ThreadFactory {
    public final byte kind;
    private final AtomicInteger count = new AtomicInteger();

    public DaemonThreadFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String name;
        switch (kind) {
            case 0:
                name = "WebServer-";
                break;
            case 3:
                name = "OCR-";
                break;
            default:
                name = "Background-";
                break;
        }
        Thread thread = new Thread(runnable, name + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
