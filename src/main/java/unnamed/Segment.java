/*
 * One node of a circular doubly linked list of byte buffers. data holds the bytes between pos and
 * limit. owner marks the segment that may append to its array, and shared marks arrays also
 * referenced by another segment. share() hands out a non-owning view of the same array, and
 * writeTo moves bytes from this segment into a sink segment.
 */
package unnamed;

public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public final boolean owner;
    public boolean shared;
    public Segment next;
    public Segment prev;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        data.getClass();
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    public final Segment pop() {
        Segment next = this.next;
        // Returns the successor, or null when this was the only node in the ring.
        Segment segment = next != this ? next : null;
        Segment segment2 = this.prev;
        segment2.getClass();
        segment2.next = this.next;
        Segment segment3 = this.next;
        segment3.getClass();
        segment3.prev = this.prev;
        this.next = null;
        this.prev = null;
        return segment;
    }

    public final void push(Segment segment) {
        segment.getClass();
        // Inserts the segment right after this one in the ring.
        segment.prev = this;
        segment.next = this.next;
        Segment segment2 = this.next;
        segment2.getClass();
        segment2.prev = segment;
        this.next = segment;
    }

    public final Segment share() {
        this.shared = true;
        int i = this.pos;
        return new Segment(this.data, i, this.limit, true, false);
    }

    public final void writeTo(Segment sink, int byteCount) {
        sink.getClass();
        byte[] bArr = sink.data;
        if (sink.owner) {
            int i = sink.limit;
            int i2 = i + byteCount;
            // Example: limit 8000, pos 1000 and 500 bytes gives 8500, which is too big. The 7000
            // unread bytes are shifted to the front, leaving limit 7000, and the copy then ends at
            // 7500. A shared sink cannot be compacted, and the call fails when dropping the bytes
            // before pos still leaves too little room.
            if (i2 > 8192) {
                if (sink.shared) {
                    DispatchAdapter.throwIllegalArgument();
                    return;
                }
                int i3 = sink.pos;
                if (i2 - i3 > 8192) {
                    DispatchAdapter.throwIllegalArgument();
                    return;
                }
                ByteArrays.copy(0, i3, i, sink.data, bArr);
                int i4 = sink.limit - sink.pos;
                sink.limit = i4;
                sink.pos = 0;
                i = i4;
            }
            byte[] bArr2 = this.data;
            int i5 = this.pos;
            ByteArrays.copy(i, i5, i5 + byteCount, bArr2, bArr);
            sink.limit += byteCount;
            this.pos += byteCount;
            return;
        }
        Checks.require("only owner can write");
    }
}
