/*
 * Orders DiffChunks by their old-list start, then by their new-list start (kind 15). For the
 * product archive: kinds 24-26 order tag counts (map entries) by count, most first, then by key;
 * kinds 22/27 order batches newest first by save time / last change, 28/29 by expiry date
 * (ascending / descending, undated last) and 23 by uploader name.
 */
package unnamed;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ChunkOrdering implements Comparator<Object> {
    public final byte kind;
    public final ProductArchiveViewModel viewModel;

    public ChunkOrdering(byte kind) {
        this(null, kind);
    }

    public ChunkOrdering(ProductArchiveViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public int compare(Object x, Object y) {
        switch (kind) {
            case 24: case 25: case 26: {
                Map.Entry a = (Map.Entry) x, b = (Map.Entry) y;
                int c = Integer.compare((Integer) b.getValue(), (Integer) a.getValue());
                return c != 0 ? c : ((String) a.getKey()).compareTo((String) b.getKey());
            }
            case 22: return compareDates(date(((ProductBatch) x).saveTime), date(((ProductBatch) y).saveTime), true);
            case 27: return compareDates(((ProductBatch) x).lastModified, ((ProductBatch) y).lastModified, true);
            case 28: return compareDates(date(((ProductBatch) x).expirationDate), date(((ProductBatch) y).expirationDate), false);
            case 29: return compareDates(date(((ProductBatch) x).expirationDate), date(((ProductBatch) y).expirationDate), true);
            case 23: {
                String a = ((ProductBatch) x).uploaderName, b = ((ProductBatch) y).uploaderName;
                return a == null ? (b == null ? 0 : 1) : b == null ? -1 : a.compareTo(b);
            }
            default: {
                DiffChunk a = (DiffChunk) x, b = (DiffChunk) y;
                int c = Integer.compare(a.x, b.x);
                return c != 0 ? c : Integer.compare(a.y, b.y);
            }
        }
    }

    private static Date date(String text) {
        return text == null ? null : ProductArchiveViewModel.parseDate(text);
    }

    /* Undated values sort after dated ones in both directions. */
    private static int compareDates(Date a, Date b, boolean descending) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : 1) : -1;
        return descending ? b.compareTo(a) : a.compareTo(b);
    }
}
