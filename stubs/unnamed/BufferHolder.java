package unnamed;

/*
 * Stand-in for okio's Buffer (renamed): bytes in a circular list of segments starting at head,
 * size bytes in all.
 */
public final class BufferHolder {
    public Segment head;
    public long size;

    public BufferHolder write(byte[] bytes, int offset, int count) {
        byte[] copy = new byte[count];
        System.arraycopy(bytes, offset, copy, 0, count);
        Segment segment = new Segment(copy, 0, count, false, true);
        if (head == null) {
            head = segment;
            segment.next = segment;
            segment.prev = segment;
        } else {
            head.prev.push(segment);
        }
        size += count;
        return this;
    }

    public BufferHolder write(ConstantData data) {
        return write(data.data, 0, data.data.length);
    }

    /** Appends one byte (the low eight bits of b). */
    public BufferHolder d(int b) {
        return write(new byte[] {(byte) b}, 0, 1);
    }
}
