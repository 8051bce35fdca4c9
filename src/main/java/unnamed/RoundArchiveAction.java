/*
 * Loads the local batch rounds, newest first, off the main thread; on the main thread the round
 * list keeps the rounds (for item clicks) and the list view shows "label（count 条）" for each.
 */
package unnamed;

import com.example.hxhapp.ProductBatchRoundListActivity;
import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.List;

public final class RoundArchiveAction implements Runnable {
    public final byte kind;
    public final ProductBatchRoundListActivity activity;

    public RoundArchiveAction(ProductBatchRoundListActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        List<ArchiveRecord> found = ((AppDatabaseHolder) activity.store.items).findByOwner("LOCAL", "");
        final ArrayList<ArchiveRecord> rounds = found != null ? new ArrayList<>(found) : new ArrayList<>();
        final ArrayList labels = new ArrayList();
        for (ArchiveRecord r : rounds) {
            labels.add(activity.getString(R.string.round_diff_snapshot_summary, r.label, r.recordCount));
        }
        activity.runOnUiThread(() -> {
            activity.rounds.clear();
            activity.rounds.addAll(rounds);
            new DispatchTaskRunnable(activity, labels, (byte) 3).run();
        });
    }
}
