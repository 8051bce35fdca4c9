/* Stand-in for Material's navigation menu holder of a menu item row. */
package unnamed;

import android.view.View;

public final class NavigationItemViewHolder extends NavigationViewHolder {
    public NavigationItemViewHolder(View itemView) {
        super(itemView);
    }
}
