/*
 * Row holder of the quick-action list; its position is read when the tile is tapped.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class QuickActionHolder extends RecyclerView.ViewHolder {
    public QuickActionHolder(View itemView) {
        super(itemView);
    }

    public final int currentPosition() {
        return getBindingAdapterPosition();
    }
}
