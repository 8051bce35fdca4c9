/* Stand-in for a Play services Task (renamed): a result or failure set once by its TaskSource. */
package unnamed;

public final class TaskResult {
    public volatile boolean complete;
    public volatile Object result;
    public volatile Exception exception;
}
