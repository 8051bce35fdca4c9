/* Saves batch records whose checked mark a list row changed (kind 0: search list, kind 1: lot list). */
package unnamed;

import android.os.AsyncTask;

public final class RecordUpdateTask extends AsyncTask<BatchRecord, Void, Void> {
    public final byte kind;
    public final Object adapter;

    public RecordUpdateTask(Object adapter, byte kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    protected Void doInBackground(BatchRecord... records) {
        Object dao = kind == 0 ? ((RecordListAdapter) adapter).dao : ((LotListAdapter) adapter).dao;
        for (BatchRecord r : records) {
            ((ProductBatchDao) dao).update(r);
        }
        return null;
    }
}
