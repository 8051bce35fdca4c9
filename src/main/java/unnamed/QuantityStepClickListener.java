/* Takes one off (0) or adds one (1) to a stocktake record's quantity. */
package unnamed;

import android.view.View;

public final class QuantityStepClickListener implements View.OnClickListener {
    public final CheckProductAdapter adapter;
    public final BatchItemViewHolder holder;
    public final StocktakeRecord record;
    public final byte kind;

    public QuantityStepClickListener(CheckProductAdapter adapter, BatchItemViewHolder holder, StocktakeRecord record, byte kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.record = record;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Kind 0 passes quantity minus one and any other kind passes quantity plus one; e.g.
        // quantity 5 with kind 0 asks for 4. This listener applies no floor, so quantity 0 with
        // kind 0 passes -1.
        adapter.updateQuantity(holder, record, record.quantity + (kind == 0 ? -1 : 1));
    }
}
