/*
 * One product_batches entity write for a ProductBatchDao, through the DAO's generated adapters:
 * kind 0 inserts and returns the row id, 2 inserts, 1 updates, 5 deletes.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;

public final class BatchWriter implements ConfigAction {
    public final ProductBatchDao dao;
    public final Object entity;
    public final byte kind;

    public BatchWriter(ProductBatchDao dao, Object entity, byte kind) {
        this.dao = dao;
        this.entity = entity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object connection) {
        SQLiteConnection c = (SQLiteConnection) connection;
        switch (kind) {
            case 0:
                return ((ChunkedBuffer) dao.zipModel).insertAndReturnId(c, entity);
            case 2:
                ((ChunkedBuffer) dao.zipModel).insertAndReturnId(c, entity);
                return null;
            case 1:
                ((EntityWriteAdapter) dao.zipInput).handle(c, entity);
                return null;
            default:
                ((EntityWriteAdapter) dao.sharedState2).handle(c, entity);
                return null;
        }
    }
}
