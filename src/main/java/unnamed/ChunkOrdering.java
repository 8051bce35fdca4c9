/* Orders DiffChunks by their old-list start, then by their new-list start. */
package unnamed;

import java.util.Comparator;

public final class ChunkOrdering implements Comparator<DiffChunk> {
    public final byte kind;

    public ChunkOrdering(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(DiffChunk a, DiffChunk b) {
        int c = Integer.compare(a.x, b.x);
        return c != 0 ? c : Integer.compare(a.y, b.y);
    }
}
