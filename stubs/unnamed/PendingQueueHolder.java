/* Holds the queue of pending values. */
package unnamed;

public class PendingQueueHolder {
    public Object pending = new RingDeque();
}
