/*
 * Runs one stocktake write for a record inside a database transaction; the owner's cartItems must
 * be the stocktake DAO (a BatchDao) whose database is an AppDatabase_Impl.
 */
package unnamed;

import com.example.hxhcheckapp.AppDatabase_Impl;

// Runs a DAO task for the item on the check database.
public final class DatabaseCleanupTask implements Runnable, BackgroundTask2 {
    public final CheckProductAdapter owner;
    public final StocktakeRecord callback;

    public DatabaseCleanupTask(CheckProductAdapter checkProductAdapter, StocktakeRecord collectionCallback) {
        this.owner = checkProductAdapter;
        this.callback = collectionCallback;
    }

    @Override public void run() {
        BatchDao dao = (BatchDao) owner.cartItems;
        DatabaseTransaction.perform((AppDatabase_Impl) dao.database, false, true, new StocktakeWrite(dao, callback, (byte) 0));
    }

    @Override public Object call() {
        BatchDao dao = (BatchDao) owner.cartItems;
        // Same call as run, but with write kind 1 instead of 0. True is returned whenever
        // perform returns, so failures surface only as exceptions.
        DatabaseTransaction.perform((AppDatabase_Impl) dao.database, false, true, new StocktakeWrite(dao, callback, (byte) 1));
        return true;
    }
}
