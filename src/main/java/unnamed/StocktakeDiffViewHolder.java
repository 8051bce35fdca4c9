/* Views of one comparison row. */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * None of the six views is set by this constructor. They stay null until the code that creates
 * this holder assigns them.
 */
public final class StocktakeDiffViewHolder extends RecyclerView.ViewHolder {
    public TextView typeView;
    public TextView nameView;
    public TextView barcodeView;
    public TextView specAreaView;
    public TextView quantityView;
    public TextView changesView;

    public StocktakeDiffViewHolder(View itemView) {
        super(itemView);
    }
}
