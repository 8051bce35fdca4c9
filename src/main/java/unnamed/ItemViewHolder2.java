/*
 * A RecyclerView view holder with public slots for title, subtitle and icon views, which stay null
 * until the caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView subtitleView;
    public TextView titleView;
    public View iconView;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
