/*
 * Answer of the getProductBatchSnapshotDiff cloud function for one page:
 * {items: [{type, oldRecord, newRecord, changes}], newCount, missingCount, changedCount, page,
 * hasMore}. Fills the diff screen (replacing its rows on a reset), unless a newer load started.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;
import com.example.hxhapp.R;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class DiffPageCallback implements FunctionCallback<Object> {
    public final int kind;
    /**
     * Holds the activity's requestCounter value at the time this load was issued; stale() compares
     * the two, so the answer to an older load is dropped once a newer load has changed the
     * counter.
     */
    public int requestId;
    /**
     * When true, this answer replaces the rows already shown; when false, it appends to them, as
     * DiffScrollListener does for the next page.
     */
    public boolean reset;
    public CloudProductBatchRoundDiffActivity activity;

    public DiffPageCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void done(Object result, ParseException e) {
        // An error skips all parsing; onError runs its own staleness check, so a late failure from
        // an old load changes nothing.
        if (e != null) {
            onError(e.getMessage());
            return;
        }
        if (stale()) return;
        // A result that is not a map counts as an empty answer: no rows, page 1, no further pages,
        // and the stats text left as it was.
        Map<?, ?> response = result instanceof Map ? (Map<?, ?>) result : null;
        ArrayList<CloudRoundDiffItem> page = new ArrayList<>();
        Object items = response == null ? null : response.get("items");
        if (items instanceof List) {
            for (Object entry : (List<?>) items) {
                // List entries that are not maps are skipped without a row.
                if (!(entry instanceof Map)) continue;
                Map<?, ?> map = (Map<?, ?>) entry;
                CloudRoundDiffItem item = new CloudRoundDiffItem();
                item.type = CloudProductBatchRoundDiffActivity.toText(map.get("type"));
                // oldRecord and newRecord become null when absent or not an object, so an item can
                // carry only one side.
                item.previous = map.get("oldRecord") instanceof Map ? (Map<String, Object>) map.get("oldRecord") : null;
                item.current = map.get("newRecord") instanceof Map ? (Map<String, Object>) map.get("newRecord") : null;
                // changes is copied into a new list only when it is a list; otherwise the item
                // keeps CloudRoundDiffItem's own default.
                if (map.get("changes") instanceof List) item.changes = new ArrayList((List<?>) map.get("changes"));
                page.add(item);
            }
        }
        CloudProductBatchRoundDiffActivity a = activity;
        a.loading = false;
        if (reset) a.diffItems.clear();
        a.diffItems.addAll(page);
        // Math.max keeps the page at least 1, so a page value of 0 or below is stored as 1.
        a.currentPage = response == null ? 1 : Math.max(1, CloudProductBatchRoundDiffActivity.toInt(response.get("page")));
        // The offset is the total number of rows now held; for example, 20 after a first page of
        // 20 rows and 40 after a second.
        a.pageOffset = a.diffItems.size();
        // Only a real Boolean true in hasMore allows another page, and DiffScrollListener reads
        // this flag before loading more.
        a.reloadPending = response != null && Boolean.TRUE.equals(response.get("hasMore"));
        // The adapter's list is refilled from the whole of diffItems and fully redrawn, so no item
        // diff is worked out here.
        a.diffAdapter.items.clear();
        a.diffAdapter.items.addAll(a.diffItems);
        a.diffAdapter.notifyDataSetChanged();
        // The counts come from the server's totals, not from the rows loaded so far.
        if (response != null) {
            a.statsText.setText(a.getString(R.string.diff_stats_summary,
                    CloudProductBatchRoundDiffActivity.toText(response.get("newCount")),
                    CloudProductBatchRoundDiffActivity.toText(response.get("missingCount")),
                    CloudProductBatchRoundDiffActivity.toText(response.get("changedCount"))));
        }
        // The empty message depends on all rows held after the merge, so a page with no rows still
        // leaves earlier rows visible.
        a.emptyText.setVisibility(a.diffItems.isEmpty() ? View.VISIBLE : View.GONE);
        a.loadMoreText.setVisibility(View.GONE);
    }

    public void onError(String message) {
        if (stale()) return;
        activity.loading = false;
        activity.loadMoreText.setVisibility(View.GONE);
        // The empty message is shown only when a first-page load failed with nothing on screen; a
        // failed append keeps the existing rows.
        if (reset && activity.diffItems.isEmpty()) activity.emptyText.setVisibility(View.VISIBLE);
        SnackbarHelper.show(activity, message);
    }

    private boolean stale() {
        // The answer is ignored if no activity is set, if it is finishing, or if a newer load has
        // changed requestCounter.
        return activity == null || activity.isFinishing() || requestId != activity.requestCounter;
    }
}
