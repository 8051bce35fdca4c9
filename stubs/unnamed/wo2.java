/* Stand-in for the loader callback that ends a background emoji load (renamed): reports to the caller's callback and stops the executor. */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class wo2 {
    public final xoa callback;
    public final ThreadPoolExecutor executor;

    public wo2(xoa callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void a() {
        try {
            callback.b(null);
        } finally {
            executor.shutdown();
        }
    }

    public void b(Throwable throwable) {
        try {
            callback.a(throwable);
        } finally {
            executor.shutdown();
        }
    }
}
