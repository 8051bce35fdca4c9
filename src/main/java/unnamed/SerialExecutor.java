/*
 * Queues tasks in a deque and submits one shared worker runnable to the delegate executor, using
 * state to decide whether a new submission is needed. In states 3 and 4 a task is only appended,
 * since a worker is already running or scheduled. Otherwise the task is wrapped and queued, state
 * becomes 2, and the worker is submitted outside the lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor delegate;
    public final WorkerRunnable workerRunnable = new WorkerRunnable(this, (byte) 0);
    public int state = 1;
    public long runIteration = 0;

    public SerialExecutor(Executor executor) {
        executor.getClass();
        this.delegate = executor;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        TaskWrapper taskWrapper;
        final long iteration;
        synchronized (this.tasks) {
            int currentState = this.state;
            if (currentState == 4 || currentState == 3) {
                this.tasks.add(runnable);
                return;
            }
            // Recorded so that the promotion to state 3 below happens only if runIteration has not
            // changed since this submission.
            iteration = this.runIteration;
            taskWrapper = new TaskWrapper(runnable, (byte) 1);
            this.tasks.add(taskWrapper);
            this.state = 2;
        }
        try {
            this.delegate.execute(this.workerRunnable);
        } catch (RuntimeException | Error t) {
            ArrayDeque<Runnable> arrayDeque = this.tasks;
            synchronized (arrayDeque) {
                int currentState = this.state;
                // After a failed submit, the wrapper is removed only while state is still 1 or 2.
                // A RejectedExecutionException is swallowed only when nothing was removed; any
                // other error is always rethrown.
                boolean removed = (currentState == 1 || currentState == 2) && arrayDeque.removeLastOccurrence(taskWrapper);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
                return;
            }
        }
        // The unlocked read is only a shortcut, and both conditions are checked again under the
        // lock.
        if (this.state == 2) {
            synchronized (this.tasks) {
                if (this.runIteration == iteration && this.state == 2) {
                    this.state = 3;
                }
            }
        }
    }
}
