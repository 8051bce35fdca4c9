/*
 * Result of a diff. A list diff (from ThemeAttributeUtils.computeDiff) holds the sorted matching
 * chunks and sends the removals, insertions and changes between them to an adapter. A round diff
 * (ProductBatchDiffRunnable) fills entries and the three counters.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class DiffResult extends OpContext {
    public final TokenSequence sequence;
    public final List<DiffChunk> chunks;
    public int addedCount;
    public int missingCount;
    public int changedCount;

    public DiffResult() {
        this.sequence = null;
        this.chunks = new ArrayList<>();
    }

    public DiffResult(TokenSequence sequence, List<DiffChunk> chunks, int[] vf, int[] vr) {
        this.sequence = sequence;
        this.chunks = chunks;
    }

    // Walks the chunks from the end so every position sent is valid in the adapter's current list.
    public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
        int posX = sequence.oldSize();
        int posY = sequence.newSize();
        for (int c = chunks.size(); c >= -1; c--) {
            int x, y, size;
            if (c == chunks.size()) {
                x = posX;
                y = posY;
                size = 0;
            } else if (c == -1) {
                x = 0;
                y = 0;
                size = 0;
            } else {
                DiffChunk chunk = chunks.get(c);
                x = chunk.x;
                y = chunk.y;
                size = chunk.size;
            }
            int endX = x + size;
            int endY = y + size;
            if (posX > endX) {
                adapter.notifyItemRangeRemoved(endX, posX - endX);
            }
            if (posY > endY) {
                adapter.notifyItemRangeInserted(endX, posY - endY);
            }
            for (int i = size - 1; i >= 0; i--) {
                if (!sequence.isSameContent(x + i, y + i)) {
                    adapter.notifyItemChanged(x + i);
                }
            }
            posX = x;
            posY = y;
        }
    }

    public void dispatchTo(RecyclerView.Adapter adapter) {
        dispatchUpdatesTo(adapter);
    }
}
