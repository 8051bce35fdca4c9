/* Stand-in for a sequential executor's task wrapper (renamed): runs the wrapped task, so that the queue holds an entry of its own for it. */
package unnamed;

public final class TaskWrapper implements Runnable {
    public final Runnable task;
    public final byte kind;

    public TaskWrapper(Runnable task, byte kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public String toString() {
        return task.toString();
    }
}
