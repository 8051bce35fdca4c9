package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/* Stand-in for a drag-only ItemTouchHelper.Callback (renamed): fixed movement flags, no swipe. */
public abstract class TouchCallback extends ItemTouchHelper.Callback {
    public abstract int getMovementFlags();

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return getMovementFlags();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
