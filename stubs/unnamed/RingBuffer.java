/* Stand-in for Kotlin's internal RingBuffer (renamed): a fixed-capacity circular buffer read by RingBufferIterator. */
package unnamed;

public final class RingBuffer {
    public final Object[] elements;
    public final int capacity;
    public int head;
    public int count;

    public RingBuffer(int capacity) {
        this.elements = new Object[capacity];
        this.capacity = capacity;
    }

}
