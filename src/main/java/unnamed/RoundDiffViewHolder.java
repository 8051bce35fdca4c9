/* Views of one comparison row. */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a row's text views; the constructor binds none of them, so every field stays null until
 * whoever creates the holder assigns it.
 */
public final class RoundDiffViewHolder extends RecyclerView.ViewHolder {
    public TextView typeView;
    public TextView nameView;
    public TextView barcodeView;
    public TextView dateView;
    public TextView areaView;
    public TextView quantityView;
    public TextView changesView;

    public RoundDiffViewHolder(View itemView) {
        super(itemView);
    }
}
