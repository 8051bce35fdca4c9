/* A job that can be cancelled: its start settings and whether it was cancelled. */
package unnamed;

public abstract class BaseTask {
    public TaskConfig config;
    public boolean cancelled;

    public abstract void cancel();
}
