/*
 * Row of the barcode dropdown: the barcode and the product name under it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

public final class BarcodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final TextView noteView;

    public BarcodeViewHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.tv_dropdown_barcode);
        noteView = itemView.findViewById(R.id.tv_dropdown_barcode_name);
    }
}
