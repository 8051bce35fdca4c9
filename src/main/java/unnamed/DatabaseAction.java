/*
 * Statements on the stocktake archive table, run through a database transaction: 6 counts the
 * archives, 5 deletes the oldest one, 7 lists them newest first.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * kind selects the statement. Only 6 and 7 are tested, so any other kind runs the delete.
 */
public final class DatabaseAction implements ConfigAction {
    public final byte kind;

    public DatabaseAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // Kind 7 returns an ArrayList of ArchiveEntry, which is empty when the table has no rows.
        // Columns 1 to 7 go to the constructor, and id is assigned afterwards from column 0.
        if (kind == 7) {
            SQLiteStatement st = c.prepare("SELECT id, title, created_at, area_summary, distinct_barcodes, record_count, total_quantity, records_json FROM inventory_snapshots ORDER BY created_at DESC, id DESC");
            try {
                ArrayList<ArchiveEntry> list = new ArrayList<>();
                while (st.step()) {
                    // The integer columns are read as long and narrowed to int. The text columns
                    // go through text(), so an SQL NULL arrives as null.
                    ArchiveEntry e = new ArchiveEntry(text(st, 1), text(st, 2), text(st, 3), (int) st.getLong(4), (int) st.getLong(5), (int) st.getLong(6), text(st, 7));
                    e.id = st.getLong(0);
                    list.add(e);
                }
                return list;
            } finally {
                // The finally block closes the statement even when a read throws or the list is
                // returned.
                st.close();
            }
        }
        // The delete removes the row with the smallest created_at, with ties going to the smallest
        // id. On an empty table the subquery finds no id, so nothing is deleted.
        String sql = kind == 6
                ? "SELECT COUNT(*) FROM inventory_snapshots"
                : "DELETE FROM inventory_snapshots WHERE id = (SELECT id FROM inventory_snapshots ORDER BY created_at ASC, id ASC LIMIT 1)";
        SQLiteStatement st = c.prepare(sql);
        try {
            if (kind == 6) {
                // COUNT(*) always yields a row, but a failed step would still return 0. The delete
                // needs one step and returns null.
                return st.step() ? (int) st.getLong(0) : 0;
            }
            st.step();
            return null;
        } finally {
            st.close();
        }
    }

    /**
     * Checking isNull first turns an SQL NULL into a Java null instead of reading it as text.
     */
    public static String text(SQLiteStatement st, int index) {
        return st.isNull(index) ? null : st.getText(index);
    }
}
