/*
 * RecyclerView holder for one item view; its title and subtitle TextView fields start null and are
 * set by callers.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;

    public TextItemViewHolder(final View view) {
        super(view);
    }
}
