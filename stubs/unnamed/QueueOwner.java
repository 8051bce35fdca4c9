/* Owns a queue that values are appended to. */
package unnamed;

public class QueueOwner {
    public Object queue = new RingDeque();
}
