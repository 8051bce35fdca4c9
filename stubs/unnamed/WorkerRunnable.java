/*
 * Stand-in for the worker of a sequential executor (renamed): run on the delegate executor, it
 * marks the SerialExecutor running (state 4) and runs its queued tasks one by one until the queue
 * is empty, then marks it idle (state 1).
 */
package unnamed;

import android.util.Log;

public final class WorkerRunnable implements Runnable {
    public final SerialExecutor executor;
    public final byte kind;

    public WorkerRunnable(SerialExecutor executor, byte kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public void run() {
        SerialExecutor owner = executor;
        boolean interrupted = false;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (owner.tasks) {
                    if (!running) {
                        if (owner.state == 4) {
                            return;
                        }
                        owner.runIteration++;
                        owner.state = 4;
                        running = true;
                    }
                    task = owner.tasks.poll();
                    if (task == null) {
                        owner.state = 1;
                        return;
                    }
                }
                interrupted |= Thread.interrupted();
                try {
                    task.run();
                } catch (RuntimeException e) {
                    Log.e("SerialExecutor", "Exception while executing runnable " + task, e);
                }
            }
        } catch (Error e) {
            synchronized (owner.tasks) {
                owner.state = 1;
            }
            throw e;
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
