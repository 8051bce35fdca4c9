/* Inserts a ProductEntity into totp_accounts (kind 0) and returns its new row id. */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ProductInsertTask implements ConfigAction {
    public final RoomHelper helper;
    public final ProductEntity entity;
    public final byte kind;

    public ProductInsertTask(RoomHelper helper, ProductEntity entity, byte kind) {
        this.helper = helper;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        // Nine placeholders. ProductQuery.bind fills the first four from accountId, issuer,
        // accountName and secret, so the teamId column receives entity.accountId. The remaining
        // columns are bound by index.
        SQLiteStatement st = c.prepare("INSERT INTO totp_accounts (teamId, issuer, accountName, secret, digits, period, algorithm, createdAt, sortOrder) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
        try {
            ProductQuery.bind(st, entity.accountId, entity.issuer, entity.accountName, entity.secret);
            st.bindLong(5, entity.digits);
            st.bindLong(6, entity.period);
            // The algorithm is held as an Object: null is stored as SQL NULL, and any other value
            // as its String.valueOf text.
            if (entity.algorithm == null) {
                st.bindNull(7);
            } else {
                st.bindText(7, String.valueOf(entity.algorithm));
            }
            st.bindLong(8, entity.createdAt);
            st.bindLong(9, entity.sortOrder);
            st.step();
        } finally {
            st.close();
        }
        // last_insert_rowid is kept per connection, so it must be read on this same connection
        // right after the insert. It returns the new row's id as a Long, or -1 when the query
        // yields no row.
        SQLiteStatement idQuery = c.prepare("SELECT last_insert_rowid()");
        try {
            return idQuery.step() ? idQuery.getLong(0) : -1L;
        } finally {
            idQuery.close();
        }
    }
}
