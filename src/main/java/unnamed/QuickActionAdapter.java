/*
 * The home screen's quick-action tiles; a tap goes to ClickActionListener4 (14) with the holder.
 * Tiles can be dragged into a new order (moveItem; snapshotItems/restoreItems undo a drag).
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class QuickActionAdapter extends RecyclerView.Adapter<QuickActionHolder> {
    public final HostRef hostRef;
    public final List<QuickAction> items;

    public QuickActionAdapter(HostRef hostRef, List<QuickAction> items) {
        this.hostRef = hostRef;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final QuickActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tile = new TextView(parent.getContext());
        tile.setGravity(Gravity.CENTER);
        // 16dp converted to pixels through the display density and truncated by the int cast; e.g.
        // density 2.75 gives 44 px on every side.
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        tile.setPadding(pad, pad, pad, pad);
        return new QuickActionHolder(tile);
    }

    @Override
    public final void onBindViewHolder(QuickActionHolder holder, int position) {
        ((TextView) holder.itemView).setText(items.get(position).label);
        // A new listener is set on each bind and carries the holder rather than a bound position,
        // so after tiles move the holder can still report its current position.
        holder.itemView.setOnClickListener(new ClickActionListener4(this, holder, (byte) 14));
    }

    public final void moveItem(int from, int to) {
        // Out-of-range indices are ignored, leaving both the list and the view unchanged.
        if (from < 0 || to < 0 || from >= items.size() || to >= items.size()) return;
        // Remove then insert at the target index: moving 0 to 2 in [A, B, C, D] gives [B, C, A,
        // D]; notifyItemMoved reports one move instead of a full refresh.
        items.add(to, items.remove(from));
        notifyItemMoved(from, to);
    }

    public final ArrayList<QuickAction> snapshotItems() {
        // A new list sharing the same QuickAction objects, so later reorders of items leave the
        // snapshot's order as it was.
        return new ArrayList<>(items);
    }

    /**
     * Refills the adapter's own list object in place rather than swapping it, then rebinds all
     * tiles, since the restored order may differ anywhere.
     */
    public final void restoreItems(ArrayList saved) {
        items.clear();
        items.addAll(saved);
        notifyDataSetChanged();
    }
}
