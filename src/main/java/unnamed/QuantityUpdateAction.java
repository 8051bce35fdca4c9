/* Writes a stocktake record's changed quantity to the database; a failure is only logged. */
package unnamed;

import android.util.Log;

public final class QuantityUpdateAction implements Runnable {
    public final CheckProductAdapter adapter;
    public final StocktakeRecord record;

    public QuantityUpdateAction(CheckProductAdapter adapter, StocktakeRecord record) {
        this.adapter = adapter;
        this.record = record;
    }

    @Override
    public void run() {
        try {
            new DatabaseCleanupTask(adapter, record).run();
        } catch (RuntimeException e) {
            Log.w("CheckProductAdapter", "quantity update failed", e);
        }
    }
}
