/* A search result row: the batch's texts, its checked box and its delete button. */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CheckBoxViewHolder extends RecyclerView.ViewHolder {
    public TextView barcode;
    public TextView productName;
    public TextView manufactureDate;
    public TextView shelfLife;
    public TextView expirationDate;
    public TextView returnable;
    public TextView quantity;
    public View deleteButton;
    public CheckBox checkbox;

    public CheckBoxViewHolder(View itemView) {
        super(itemView);
    }
}
