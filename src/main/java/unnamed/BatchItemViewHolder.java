/* Views of one stocktake record row, with its quantity editor. */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BatchItemViewHolder extends RecyclerView.ViewHolder {
    public TextView barcodeView;
    public TextView productNameView;
    public TextView specificationView;
    public TextView quantityView;
    public TextView areaView;
    public TextView timeView;
    public EditText quantityInput;
    public Button minusButton;
    public Button plusButton;
    public Button deleteButton;
    public TextView unmatchedBadge;

    public BatchItemViewHolder(View itemView) {
        super(itemView);
    }

    /** Drops the listeners of the record this row showed before being reused. */
    public void clearState() {
        if (quantityInput != null) {
            quantityInput.setOnFocusChangeListener(null);
            quantityInput.setOnEditorActionListener(null);
            quantityInput.clearFocus();
        }
    }
}
