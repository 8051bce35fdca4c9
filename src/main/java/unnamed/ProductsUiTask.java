/* A filter pass of the product list: filters off the main thread, then shows the result on it. */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;

public final class ProductsUiTask implements Runnable {
    public final byte kind;
    public final ProductsFragment fragment;

    public ProductsUiTask(ProductsFragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final ArrayList<BatchRecord> filtered = new ArrayList<>();
        // Iterates a copy of allProducts, and matchesFilters runs on this background thread.
        for (BatchRecord r : new ArrayList<>(fragment.allProducts)) {
            if (fragment.matchesFilters(r)) {
                filtered.add(r);
            }
        }
        Activity activity = fragment.getActivity();
        // Without an activity the flag is cleared here, off the main thread, and the result is
        // dropped.
        if (activity == null) {
            fragment.loadInProgress = false;
            return;
        }
        activity.runOnUiThread(() -> {
            // Cleared before the view check, so it resets even when the result is discarded.
            fragment.loadInProgress = false;
            if (fragment.getView() == null) {
                return;
            }
            // The previous contents are copied before replacement so updateItems receives both the
            // old and the new list.
            ArrayList<BatchRecord> old = new ArrayList<>(fragment.filteredProducts);
            fragment.filteredProducts = filtered;
            if (fragment.productAdapter != null) {
                fragment.productAdapter.updateItems(old, filtered);
            }
            if (fragment.loadingView != null) {
                fragment.loadingView.setVisibility(View.GONE);
            }
            // Runs after the swap, so it sees the new filteredProducts.
            fragment.updateEmptyState();
        });
    }
}
