/*
 * A queued job as TaskExecutor hands it out, also used as the shared state of an owned output
 * stream: a lock and whether the stream was closed.
 */
package unnamed;

public class StreamState extends QueuedTask {
    public final Object lock = new Object();
    public boolean closed;
}
