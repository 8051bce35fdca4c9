/*
 * Stand-in for okio's Buffer.UnsafeCursor (renamed): a cursor over a BufferHolder's segments.
 * seek(offset) points data/start/end at the segment holding offset and returns the number of
 * readable bytes there, or -1 (and clears the fields) at the end.
 */
package unnamed;

public final class BufferSource2 {
    public Object buffer;
    public long offset = -1L;
    public byte[] data;
    public int start = -1;
    public int end = -1;

    public BufferSource2(BufferHolder buffer) {
        this.buffer = buffer;
    }

    public int seek(long target) {
        BufferHolder holder = (BufferHolder) buffer;
        if (target < -1L || target > holder.size) {
            throw new ArrayIndexOutOfBoundsException("offset=" + target + " > size=" + holder.size);
        }
        if (target == -1L || target == holder.size || holder.head == null) {
            data = null;
            start = -1;
            end = -1;
            offset = target;
            return -1;
        }
        long base = 0L;
        Segment segment = holder.head;
        while (target >= base + (segment.limit - segment.pos)) {
            base += segment.limit - segment.pos;
            segment = segment.next;
        }
        offset = target;
        data = segment.data;
        start = segment.pos + (int) (target - base);
        end = segment.limit;
        return end - start;
    }
}
