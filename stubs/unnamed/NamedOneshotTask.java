/* Stand-in for WorkManager's named one-shot task (renamed): a task that runs once under a name. */
package unnamed;

public final class NamedOneshotTask implements Runnable {
    public final String name;
    public final Runnable task;
    private boolean done;

    public NamedOneshotTask(String name, Runnable task) {
        this.name = name;
        this.task = task;
    }

    @Override
    public synchronized void run() {
        if (!done) {
            done = true;
            task.run();
        }
    }
}
