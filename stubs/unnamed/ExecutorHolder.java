/* Stand-in for CameraX camera2's threads (renamed): the camera executor, its coroutine scope and the on-thread flag. */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;
    public final kotlinx.coroutines.CoroutineScope dispatchScope;
    public final ThreadLocal flag = new ThreadLocal();

    public ExecutorHolder(Executor executor, kotlinx.coroutines.CoroutineScope dispatchScope) {
        this.executor = executor;
        this.dispatchScope = dispatchScope;
    }
}
