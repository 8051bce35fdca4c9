/*
 * Holds a dropdown row's name and barcode text views, found once when the holder is created so
 * that binding can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.example.hxhapp.R;

public final class DropdownViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView barcodeView;

    public DropdownViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_dropdown_name);
        barcodeView = itemView.findViewById(R.id.tv_dropdown_name_barcode);
    }
}
