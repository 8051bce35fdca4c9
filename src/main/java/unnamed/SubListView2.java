/*
 * Read-only view over a SnapshotHandle from start (inclusive) to end (exclusive), shifting each
 * index by start. For example, a view built with 2 and 7 has length 5, and get(1) reads source
 * element 3.
 */
package unnamed;

import java.util.List;

public final class SubListView2 extends BaseReadOnlyList {
    public final SnapshotHandle source;
    public final int offset;
    public final int length;

    public SubListView2(SnapshotHandle source, int start, int end) {
        super(0);
        this.source = source;
        this.offset = start;
        IndexChecks.checkRange(start, end, source.size());
        this.length = end - start;
    }

    @Override
    public int getSize() {
        return length;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, length);
        return source.get(offset + index);
    }

    @Override
    public List subList(int start, int end) {
        IndexChecks.checkRange(start, end, length);
        int offset = this.offset;
        // Nested views point straight at the source, so subList(1, 3) on that view covers 3 to 5.
        return new SubListView2(source, start + offset, end + offset);
    }
}
