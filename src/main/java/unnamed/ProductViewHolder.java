/* A product list row: its views, and the texts last bound so unchanged ones are not set again. */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The holder only carries public, mutable fields; nothing here looks views up or compares texts,
 * so the code that creates and binds it must fill the view fields and keep the cached texts in
 * step.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public TextView productName;
    public TextView barcode;
    public TextView dateRange;
    public TextView location;
    public TextView quantity;
    public TextView nonReturnable;
    public TextView remainingDays;
    public Button deleteButton;
    public Button markButton;
    public View actionRow;
    public View statusIndicator;
    public TextView disclosureReturnable;
    public TextView disclosureSaveTime;
    public TextView disclosureNote;
    /**
     * Five cached texts match productName, barcode, dateRange, location and quantity; the other
     * views have no cached copy.
     */
    public String lastProductName;
    public String lastBarcode;
    public String lastDateRange;
    public String lastLocation;
    public String lastQuantity;

    /**
     * Only passes itemView to RecyclerView.ViewHolder, so every view and cached-text field starts
     * null.
     */
    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
