/* The event log's refresh menu item and pull-to-refresh: both reload the first page. */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.hxhapp.EventLogActivity;
import com.example.hxhapp.R;

/**
 * One instance can serve both the toolbar menu and the SwipeRefreshLayout, so both paths reach the
 * same reload.
 */
public final class ToolbarActionListener implements Toolbar.OnMenuItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final EventLogActivity activity;

    public ToolbarActionListener(EventLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false for other items leaves them to other handlers; true marks the refresh
        // item as consumed.
        if (item.getItemId() != R.id.menu_refresh) return false;
        activity.reload();
        return true;
    }

    @Override
    public void onRefresh() {
        activity.reload();
    }
}
