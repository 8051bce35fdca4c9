/* Saves a typed stocktake quantity when its field loses focus. */
package unnamed;

import android.view.View;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final CheckProductAdapter adapter;
    public final BatchItemViewHolder holder;
    public final StocktakeRecord record;

    public QuantityFocusListener(CheckProductAdapter adapter, BatchItemViewHolder holder, StocktakeRecord record) {
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only a loss of focus commits; gaining focus does nothing, so the typed value is saved
        // once the user leaves the field, whichever view takes focus next.
        if (!hasFocus) adapter.commitQuantityInput(holder, record);
    }
}
