/* Stand-in for kotlinx-coroutines' default scheduler (renamed): d is the shared instance, c its
 * scheduler; i(..) runs a task on the served Dispatchers.IO (blocking) or Dispatchers.Default. */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;

public final class eb2 {
    public static final eb2 d = new eb2();

    public final Scheduler c = new Scheduler();

    public static final class Scheduler {
        public void i(Runnable block, boolean blocking, boolean fair) {
            (blocking ? Dispatchers.getIO() : Dispatchers.getDefault()).dispatch(EmptyCoroutineContext.INSTANCE, block);
        }
    }
}
