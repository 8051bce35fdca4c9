/*
 * Handles drag-to-reorder for the HomeFragment list. When a drag starts, onSelectedChanged
 * snapshots the adapter's items, gives haptic feedback, lifts the row and scales it up. onMove
 * moves items only within the same group. clearView resets the visuals and then either persists
 * the new order or restores the snapshot. savedItems is only set between the start of a drag and
 * clearView.
 */
package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemDragCallback extends TouchCallback {
    /**
     * Holds the adapter snapshot taken when the drag starts. clearView sets it back to null, so a
     * null value outside a drag is expected.
     */
    public ArrayList savedItems;
    public final HomeFragment owner;

    public ItemDragCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        View itemView = viewHolder.itemView;
        HomeFragment owner = this.owner;
        // With animations disabled, the scale snaps back to 1 at once. Otherwise it returns to 1
        // over 220 ms with an overshoot of 1.4.
        if (AnimationSettings.areAnimationsDisabled(owner.requireHostContext())) {
            itemView.animate().cancel();
            itemView.setScaleX(1.0F);
            itemView.setScaleY(1.0F);
        } else {
            itemView.animate().cancel();
            itemView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(220L).setInterpolator(new OvershootInterpolator(1.4F)).start();
        }

        // Removes the lift set when the drag started.
        itemView.setTranslationZ(0.0F);
        // a drag without a valid position restores the order from before the drag
        if (viewHolder.getBindingAdapterPosition() == -1) {
            ArrayList saved = this.savedItems;
            if (saved != null) {
                owner.adapter.restoreItems(saved);
            }
        } else {
            owner.persistItemOrder();
        }

        this.savedItems = null;
    }

    @Override
    public final int getMovementFlags() {
        // drag up, down, start and end; no swipe
        return TouchCallback.makeMovementFlags(51, 0);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder destination) {
        int from = source.getBindingAdapterPosition();
        int to = destination.getBindingAdapterPosition();
        // A move is refused when either position is -1 or the two items belong to different
        // groups. Returning false leaves the list unchanged.
        if (from != -1 && to != -1) {
            HomeFragment owner = this.owner;
            QuickAction fromItem = (QuickAction)owner.adapter.items.get(from);
            QuickAction toItem = (QuickAction)owner.adapter.items.get(to);
            // items only move within the same group
            if (fromItem.group == toItem.group) {
                owner.adapter.moveItem(from, to);
                if (recyclerView.getItemDecorationCount() != 0) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.assertNotInLayoutOrScroll("Cannot invalidate item decorations during a scroll or layout");
                    }

                    recyclerView.invalidateItemDecorations();
                    recyclerView.requestLayout();
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only action state 2 with a non-null holder is handled. The snapshot is taken here,
        // before any onMove, so clearView can restore the original order.
        if (actionState == 2 && viewHolder != null) {
            HomeFragment owner = this.owner;
            this.savedItems = owner.adapter.snapshotItems();
            View itemView = viewHolder.itemView;
            itemView.performHapticFeedback(0);
            float density = owner.getHostResources().getDisplayMetrics().density;
            // The lift is 6 dp converted to pixels. Example: density 3.0 gives a translationZ of
            // 18 px.
            itemView.setTranslationZ(6.0F * density);
            if (!AnimationSettings.areAnimationsDisabled(owner.requireHostContext())) {
                itemView.animate().cancel();
                itemView.animate().scaleX(1.05F).scaleY(1.05F).setDuration(150L).setInterpolator(new DecelerateInterpolator()).start();
            }
        }

    }
}
