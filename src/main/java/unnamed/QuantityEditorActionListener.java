/* Saves a typed stocktake quantity on the keyboard's done action. */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

public final class QuantityEditorActionListener implements TextView.OnEditorActionListener {
    public final CheckProductAdapter adapter;
    public final BatchItemViewHolder holder;
    public final StocktakeRecord record;

    public QuantityEditorActionListener(CheckProductAdapter adapter, BatchItemViewHolder holder, StocktakeRecord record) {
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Runs for every actionId and event, not only the done action, and commits whatever the
        // field holds for this holder's record before focus is cleared.
        adapter.commitQuantityInput(holder, record);
        view.clearFocus();
        // Returning false leaves the action unconsumed, so the editor's default handling of it
        // still runs.
        return false;
    }
}
