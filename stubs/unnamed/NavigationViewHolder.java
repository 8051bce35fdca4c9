/* Stand-in for Material's navigation menu row holder. */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NavigationViewHolder extends RecyclerView.ViewHolder {
    public NavigationViewHolder(View itemView) {
        super(itemView);
    }
}
