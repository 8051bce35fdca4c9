/*
 * Generic contract for scheduling a task on an executor and cancelling it.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface TaskScheduler<T> {

    void schedule(Executor executor, T scheduleTask);

    void cancel(T scheduleTask);
}
