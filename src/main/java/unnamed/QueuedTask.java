/*
 * One queued job of a TaskExecutor: its runnable, whether it has started, and its place in the
 * executor's circular waiting list.
 */
package unnamed;

public class QueuedTask {
    public Object executor;
    public Runnable runnable;
    public boolean started;
    public QueuedTask next;
    public QueuedTask prev;

    /** Appends this task to the circular list at head; returns the new head. */
    public final QueuedTask addTo(QueuedTask head) {
        if (head == null) {
            next = this;
            prev = this;
            return this;
        }
        next = head;
        prev = head.prev;
        prev.next = this;
        head.prev = this;
        return head;
    }

    /** Unlinks this task from the circular list at head; returns the new head (null when empty). */
    public final QueuedTask removeFrom(QueuedTask head) {
        if (next == null) {
            return head;
        }
        QueuedTask result = head;
        if (head == this) {
            result = next == this ? null : next;
        }
        next.prev = prev;
        prev.next = next;
        next = null;
        prev = null;
        return result;
    }
}
