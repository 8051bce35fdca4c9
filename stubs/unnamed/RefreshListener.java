/*
 * A pull-to-refresh listener (AndroidX SwipeRefreshLayout's OnRefreshListener, renamed).
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public interface RefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
