/* Stand-in for Material's navigation menu holder of a header, subheader or separator row. */
package unnamed;

import android.view.View;

public final class SimpleViewHolder extends NavigationViewHolder {
    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
