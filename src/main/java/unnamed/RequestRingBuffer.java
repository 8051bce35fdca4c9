/* A growable circular queue of pending requests over the given starting array. */
package unnamed;

public final class RequestRingBuffer {
    public PendingRequest[] items;
    public int head;
    public int size;

    public RequestRingBuffer(PendingRequest[] items) {
        this.items = items;
    }
}
