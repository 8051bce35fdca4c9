/*
 * Stand-in for a flatbuffers table reader (emoji2 keeps its copy internal): the buffer, the
 * table's position in it and its vtable, and the lookup of a field's offset in that vtable.
 */
package unnamed;

import java.nio.ByteBuffer;

public class TableReader {
    public Object buffer;
    public int bufferPosition;
    public int vtable;
    public int vtableSize;

    // Offset of the field at this vtable slot relative to the table, or 0 when the field is absent.
    public int offset(int vtableOffset) {
        return vtableOffset < vtableSize ? ((ByteBuffer) buffer).getShort(vtable + vtableOffset) : 0;
    }

    // Points the reader at the table that starts at position.
    public void reset(int position, ByteBuffer bb) {
        buffer = bb;
        bufferPosition = position;
        vtable = position - bb.getInt(position);
        vtableSize = bb.getShort(vtable);
    }
}
