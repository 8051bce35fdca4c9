/*
 * Sets the checked flag of one product batch row, run through a database transaction.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class CheckFlagUpdate implements ConfigAction {
    public final boolean checked;
    public final int id;

    public CheckFlagUpdate(boolean checked, int id) {
        this.checked = checked;
        this.id = id;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("UPDATE product_batches SET is_checked = ? WHERE id = ?");
        try {
            st.bindLong(1, checked ? 1 : 0);
            st.bindLong(2, id);
            st.step();
            return null;
        } finally {
            st.close();
        }
    }
}
