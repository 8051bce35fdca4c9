/*
 * Loads the next page of cloud round differences when the list is scrolled near its end and the
 * server has more.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;

public final class DiffScrollListener extends RecyclerView.OnScrollListener {
    public final CloudProductBatchRoundDiffActivity activity;
    public final byte kind;

    public DiffScrollListener(CloudProductBatchRoundDiffActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || activity.loading || !activity.reloadPending) return;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (manager != null && manager.findLastVisibleItemPosition() >= manager.getItemCount() - 5) {
            activity.loadDiffPage(activity.requestCounter, false);
        }
    }
}
