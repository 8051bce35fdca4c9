/* A product row swiped away: asks whether to delete that batch (the row comes back when kept). */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class SwipeActionHandler {
    public final byte kind;
    public final ProductsFragment fragment;

    public SwipeActionHandler(ProductsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    public void onSwiped(RecyclerView.ViewHolder holder) {
        ProductListAdapter adapter = fragment.productAdapter;
        int pos = holder.getBindingAdapterPosition();
        if (adapter == null || pos < 0 || pos >= adapter.items.size()) {
            return;
        }
        adapter.confirmDelete((BatchRecord) adapter.items.get(pos), holder);
    }
}
