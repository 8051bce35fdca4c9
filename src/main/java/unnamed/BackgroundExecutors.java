/* Names under which callers reach the app's shared background pool. */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundExecutors {
    public static final Executor shared = BackgroundExecutor.EXECUTOR;
    public static final Executor executor = BackgroundExecutor.EXECUTOR;
}
