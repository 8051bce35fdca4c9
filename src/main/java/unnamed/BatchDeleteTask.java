/*
 * Runs once a batch delete has finished. It clears the activity adapter's selection, reloads the
 * list through a BatchLoadTask on a new single-thread executor, and shows a short snackbar whose
 * message depends on the two team flags.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.BatchOperationActivity;
import com.example.hxhapp.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BatchDeleteTask implements Runnable {
    public final BatchOperationActivity activity;
    public final Context context;
    public final boolean syncedTeam;
    public final boolean localTeam;

    public BatchDeleteTask(BatchOperationActivity activity, Context context, boolean syncedTeam, boolean localTeam) {
        this.activity = activity;
        this.context = context;
        this.syncedTeam = syncedTeam;
        this.localTeam = localTeam;
    }

    @Override
    public final void run() {
        int defaultMsg = BatchOperationActivity.DEFAULT_FLAG;
        BatchOperationActivity batchOperationActivity = this.activity;
        batchOperationActivity.adapter.resetSelection();
        // Each run makes its own executor and shuts it down right after submitting. The load task
        // still runs, but the executor takes no more work, and its thread ends once the load is
        // done.
        ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
        loadExecutor.execute(new BatchLoadTask(batchOperationActivity, (byte) 0));
        loadExecutor.shutdown();
        Context context = this.context;
        // If both flags are true, the synced message is shown. If only syncedTeam is true, the
        // local-team message is shown. Otherwise, including when only localTeam is true, the plain
        // done message is shown.
        SnackbarHelper.showShort(context, this.syncedTeam && this.localTeam ? context.getString(R.string.batch_op_delete_done_synced) : this.syncedTeam ? context.getString(R.string.batch_op_delete_done_local_team) : context.getString(R.string.batch_op_delete_done));
    }
}
