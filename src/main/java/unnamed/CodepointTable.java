/*
 * Reads one entry of a vector stored in a ByteBuffer, picked by fieldIndex, by following int
 * offsets that are relative to their own position. It exposes the entry's codepoints vector and
 * id. getTableView locates the entry and fills a per-thread TableView, which getCodepointAt and
 * toString then read by field slot.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * One TableView per thread, overwritten by every getTableView call on that thread, so a view
     * must be read before the next call.
     */
    public static final ThreadLocal viewCache = new ThreadLocal();
    public volatile int lastOffset = 0;
    public final RoundRepository table;
    public final int fieldIndex;

    public CodepointTable(RoundRepository repository, int n) {
        this.table = repository;
        this.fieldIndex = n;
    }

    public final int getCodepointAt(int index) {
        TableReader tableView = this.getTableView();
        int offset = tableView.offset(16);
        if (offset == 0) {
            return 0;
        }
        ByteBuffer buffer = (ByteBuffer)tableView.buffer;
        int bufferPosition = tableView.bufferPosition;
        int offsetPosition = offset + bufferPosition;
        // The field holds an offset, relative to its own position, to the vector. The first int of
        // the vector is its length, so element i sits 4 + 4*i bytes after the vector start. There
        // is no bounds check, so index must be below that length.
        return buffer.getInt(buffer.getInt(offsetPosition) + offsetPosition + 4 + index * 4);
    }

    public final TableView getTableView() {
        ThreadLocal threadLocal = viewCache;
        TableView tableView = (TableView)threadLocal.get();
        if (tableView == null) {
            tableView = new TableView();
            threadLocal.set(tableView);
        }
        RootTableReader rootTable = (RootTableReader) this.table.host;
        int n = rootTable.offset(6);
        // With no vector in the root, the thread's view is returned without being repositioned.
        if (n == 0) {
            return tableView;
        }
        int bufferPosition = n + rootTable.bufferPosition;
        // Worked example: if the field at position 100 holds 20, the vector starts at 120. Element
        // 2 (fieldIndex 2) is then at 120 + 4 + 8 = 132, and if 132 holds 40, the entry starts at
        // 172.
        int subOffset = ((ByteBuffer)rootTable.buffer).getInt(bufferPosition) + bufferPosition + 4 + this.fieldIndex * 4;
        ByteBuffer buffer = (ByteBuffer)rootTable.buffer;
        int position = subOffset + buffer.getInt(subOffset);
        ByteBuffer buffer2 = (ByteBuffer)rootTable.buffer;
        tableView.buffer = buffer2;
        if (buffer2 == null) {
            tableView.bufferPosition = 0;
            tableView.vtable = 0;
            tableView.vtableSize = 0;
        } else {
            tableView.bufferPosition = position;
            // The entry's first int is subtracted from its position to find its vtable, whose
            // first short is the vtable size.
            int n2 = position - ((ByteBuffer)tableView.buffer).getInt(position);
            tableView.vtable = n2;
            tableView.vtableSize = ((ByteBuffer)tableView.buffer).getShort(n2);
        }
        return tableView;
    }

    @Override
    public final String toString() {
        String hexString;
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(", id:");
        TableReader tableView = this.getTableView();
        int offset = tableView.offset(4);
        // An absent id prints as 0, the same as a stored zero.
        if (offset != 0) {
            int n2 = offset + tableView.bufferPosition;
            hexString = Integer.toHexString(((ByteBuffer)tableView.buffer).getInt(n2));
        } else {
            hexString = Integer.toHexString(0);
        }
        sb.append(hexString);
        sb.append(", codepoints:");
        TableReader tableView2 = this.getTableView();
        int offset2 = tableView2.offset(16);
        int length = 0;
        if (offset2 != 0) {
            int n4 = offset2 + tableView2.bufferPosition;
            int n5 = n4 + ((ByteBuffer)tableView2.buffer).getInt(n4);
            // The length prefix of the codepoints vector bounds the loop. An absent vector gives
            // length 0, so nothing is printed after the label.
            length = ((ByteBuffer)tableView2.buffer).getInt(n5);
        }
        int n7 = 0;
        while (n7 < length) {
            sb.append(Integer.toHexString(this.getCodepointAt(n7)));
            sb.append(" ");
            ++n7;
        }
        return sb.toString();
    }
}
