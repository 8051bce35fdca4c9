/*
 * Walks a RingBuffer's elements from its head for as many steps as its count, wrapping at
 * capacity. hasNext and next share the state byte, so the element fetched by hasNext is the one
 * next returns.
 */
package unnamed;

import java.util.Iterator;

public final class RingBufferIterator implements Iterator, Iterator2 {
    // 0 = not computed, 1 = element ready, 2 = exhausted, 3 = failed
    public byte state;
    public Object current;
    public final RingBuffer buffer;
    public int remaining;
    public int position;

    public RingBufferIterator(RingBuffer ringBuffer) {
        this.buffer = ringBuffer;
        // Count and head are copied once here, so later changes to them in the buffer do not
        // change how far this iterator walks.
        this.remaining = ringBuffer.count;
        this.position = ringBuffer.head;
    }

    public final boolean advance() {
        // State is set to failed first, so if reading the array throws, the iterator stays failed
        // and a later hasNext goes to Checks.fail.
        this.state = (byte) 3;
        if (this.remaining == 0) {
            this.state = (byte) 2;
            return false;
        }
        RingBuffer ringBuffer = this.buffer;
        this.current = ringBuffer.elements[this.position];
        this.state = (byte) 1;
        // With capacity 4, head 3 and count 2, elements are read from slot 3 and then slot 0.
        this.position = (this.position + 1) % ringBuffer.capacity;
        this.remaining--;
        return true;
    }

    @Override
    public final boolean hasNext() {
        boolean a;
        switch (this.state) {
            case (byte) 0:
                a = advance();
                break;
            case (byte) 1:
                return true;
            case (byte) 2:
                return false;
            default:
                Checks.fail("hasNext called when the iterator is in the FAILED state.");
                a = false;
                break;
        }
        return a;
    }

    @Override
    public final Object next() {
        if (this.state != (byte) 1) {
            if (this.state == (byte) 2) {
                ErrorHandler.report();
                return null;
            } else if (!advance()) {
                ErrorHandler.report();
                return null;
            }
        }
        // Clearing the state makes the next hasNext or next fetch a new element instead of
        // returning this one again.
        this.state = (byte) 0;
        return this.current;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
