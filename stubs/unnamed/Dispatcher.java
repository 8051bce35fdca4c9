/* Stand-in for a coroutine dispatcher (renamed): runs blocks on its executor. */
package unnamed;

import java.util.concurrent.Executor;

public final class Dispatcher {
    public final Executor executor;

    public Dispatcher(Executor executor) {
        this.executor = executor;
    }
}
