/* Stand-in for CameraX's direct executor (renamed): runs a task on the calling thread. */
package unnamed;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    private static final Executor DIRECT = Runnable::run;

    private DirectExecutors() {
    }

    public static Executor get() {
        return DIRECT;
    }
}
