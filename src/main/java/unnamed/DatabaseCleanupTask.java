/*
 * Runs one CheckRecordDao operation for a catalog item inside runInReadWriter; the owner's
 * cartItems must be a CheckRecordDao whose database is an AppDatabase_Impl.
 */
package unnamed;

import com.example.hxhcheckapp.AppDatabase_Impl;

// Runs a DAO task for the item on the check database.
public final class DatabaseCleanupTask implements CleanupAction, BackgroundTask2 {
    public final CheckProductAdapter owner;
    public final ProductCatalogItem callback;

    public DatabaseCleanupTask(CheckProductAdapter checkProductAdapter, ProductCatalogItem collectionCallback) {
        this.owner = checkProductAdapter;
        this.callback = collectionCallback;
    }

    @Override public void runOnCleanup() {
        CheckRecordDao dao = (CheckRecordDao) owner.cartItems;
        helpers.runInReadWriter((AppDatabase_Impl) dao.database, false, true, new CheckRecordDaoTask(dao, callback, (byte) 0));
    }

    @Override public Object runForResult() {
        CheckRecordDao dao = (CheckRecordDao) owner.cartItems;
        // Same call as runOnCleanup, but with task kind 1 instead of 0. True is returned whenever
        // runInReadWriter returns, so failures surface only as exceptions.
        helpers.runInReadWriter((AppDatabase_Impl) dao.database, false, true, new CheckRecordDaoTask(dao, callback, (byte) 1));
        return true;
    }
}
