/* Reads the largest sortOrder of totp_accounts (kind 9), or null when the table is empty. */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ProductCountTask implements ConfigAction {
    public final byte kind;

    public ProductCountTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement st = ((SQLiteConnection) connection).prepare("SELECT MAX(sortOrder) FROM totp_accounts");
        try {
            return st.step() && !st.isNull(0) ? Integer.valueOf((int) st.getLong(0)) : null;
        } finally {
            st.close();
        }
    }
}
