/* Receives the stocktake comparison: 3 shows it, 4 shows why it could not be made. */
package unnamed;

import android.view.View;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.CheckBatchDiffActivity;

/**
 * Fills the stocktake comparison screen from a loaded DiffReport or shows why loading failed:
 * onSuccess stores the report and its snapshot on the activity, writes the header and the three
 * counts, then reapplies the list filters; onError only fills the empty-state text.
 */
public final class LoadCallback implements ValueProducer, ErrorHandler2 {
    public final CheckBatchDiffActivity activity;
    public final byte kind;

    public LoadCallback(CheckBatchDiffActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        // A result that arrives after the activity has started finishing is dropped, so the views
        // of a closing screen are never touched.
        if (activity.isFinishing()) return;
        DiffReport report = (DiffReport) value;
        activity.diffResult = report;
        activity.snapshot = report.snapshot;
        activity.snapshotText.setText(report.snapshot.title + "  " + report.snapshot.createdAt);
        activity.statsText.setText(activity.getString(R.string.check_diff_stats, report.newCount, report.missingCount, report.changedCount));
        activity.applyFilters();
    }

    @Override
    public void onError(Exception error) {
        if (activity.isFinishing()) return;
        // A null message shows as the text "null", because String.valueOf turns a null reference
        // into that word.
        activity.emptyText.setText(String.valueOf(error.getMessage()));
        activity.emptyText.setVisibility(View.VISIBLE);
    }
}
