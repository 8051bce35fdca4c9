/* Lets product rows be swiped left or right; a swipe goes to the SwipeActionHandler. */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipes are the only gesture here, since drag directions are 0.
 */
public final class ItemSwipeCallback extends ItemTouchHelper.SimpleCallback {
    public final SwipeActionHandler handler;

    public ItemSwipeCallback(SwipeActionHandler handler) {
        // 0 allows no drag directions; left and right are the swipe directions.
        super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        this.handler = handler;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so rows cannot be reordered.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The direction is not passed on, so left and right swipes reach the handler the same way.
        handler.onSwiped(viewHolder);
    }
}
