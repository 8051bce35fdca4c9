/* The round list's buttons: kind 0 goes back, kind 1 archives all local batches as a new round off the main thread. */
package unnamed;

import android.view.View;

import com.example.hxhapp.ProductBatchRoundListActivity;

public final class RoundListClickListener implements View.OnClickListener {
    public final byte kind;
    public final ProductBatchRoundListActivity activity;

    public RoundListClickListener(ProductBatchRoundListActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        activity.executor.execute(() -> {
            ArchiveRecord round = activity.store.createRound("LOCAL", "", null, 0L, null, null, null);
            activity.runOnUiThread(new DispatchTaskRunnable(activity, round, (byte) 4));
        });
    }
}
