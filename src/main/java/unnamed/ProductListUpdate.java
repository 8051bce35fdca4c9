/*
 * Shows the statistics tab's result on the UI thread: ends the pull-to-refresh, writes the counts
 * per status, and lists the batches of the chosen category (name and expiry date).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

import java.util.List;

public final class ProductListUpdate implements Runnable {
    public final CategoryFilterView view;
    public final List<BatchRecord> display;
    public final List<BatchRecord> expiring;
    public final List<BatchRecord> expired;
    public final int archivedCount;
    public final List<BatchRecord> inactive;
    public final List<BatchRecord> normal;

    public ProductListUpdate(CategoryFilterView view, List<BatchRecord> display, List<BatchRecord> expiring, List<BatchRecord> expired,
            int archivedCount, List<BatchRecord> inactive, List<BatchRecord> normal) {
        this.view = view;
        this.display = display;
        this.expiring = expiring;
        this.expired = expired;
        this.archivedCount = archivedCount;
        this.inactive = inactive;
        this.normal = normal;
    }

    /**
     * A null list counts as 0 both in the summary and in the adapter's item count.
     */
    private static int size(List<?> list) {
        return list == null ? 0 : list.size();
    }

    @Override
    public void run() {
        // The runnable can arrive after the fragment is detached. Calling getString then would
        // throw, so nothing is touched.
        if (!view.isAdded()) return;
        // Each view is null-checked on its own, so a missing refresh layout or summary does not
        // stop the rest of the update.
        if (view.swipeRefreshLayout != null) view.swipeRefreshLayout.setRefreshing(false);
        if (view.summaryText != null) {
            // With 2 expired, 1 expiring and 5 normal, the text reads the expired label, " 2", two
            // spaces, the expiring label, " 1", two spaces, the normal label and " 5". The
            // inactive list and the archived count are not shown.
            view.summaryText.setText(view.getString(R.string.common_label_expired) + " " + size(expired) + "  "
                    + view.getString(R.string.comp_status_expiring) + " " + size(expiring) + "  "
                    + view.getString(R.string.exp_status_normal) + " " + size(normal));
        }
        // Without a list view the method ends here, but the counts above have already been
        // written.
        if (view.recyclerView == null) return;
        // A new adapter replaces the old one on every run instead of updating it, so the list
        // always matches this result's display list.
        view.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Uses the platform two-line row: text1 holds the product name and text2 the
                // expiry date.
                View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the
                // row.
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                BatchRecord record = display.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(record.getProductName());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(record.getExpirationDate());
            }

            @Override
            public int getItemCount() {
                // Because the count is 0 for a null list, onBindViewHolder is never called on a
                // null display.
                return size(display);
            }
        });
    }
}
