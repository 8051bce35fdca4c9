/*
 * Inserts a list of product_batches entities for a ProductBatchDao in one transaction (kind 5).
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

public final class BatchListWriter implements ConfigAction {
    public final ProductBatchDao dao;
    public final List list;
    public final byte kind;

    public BatchListWriter(ProductBatchDao dao, List list, byte kind) {
        this.dao = dao;
        this.list = list;
        this.kind = kind;
    }

    /**
     * Each list element goes through the DAO's insert adapter on the given connection; the
     * returned ids are dropped, a null list inserts nothing, and the result is always null.
     */
    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        if (list != null) {
            for (Object entity : list) {
                ((ChunkedBuffer) dao.zipModel).insertAndReturnId(c, entity);
            }
        }
        return null;
    }
}
