/* Views of one row of the current retail order. */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor sets no views; the adapter must assign each field before binding, or they stay
 * null.
 */
public final class CartItemViewHolder extends RecyclerView.ViewHolder {
    public TextView productNameView;
    public TextView metaView;
    public TextView unitPriceView;
    public TextView quantityView;
    public TextView lineAmountView;
    public ImageButton minusButton;
    public ImageButton plusButton;
    public ImageButton deleteButton;

    public CartItemViewHolder(View itemView) {
        super(itemView);
    }
}
