/* A retail order row: number, amount, status badge, meta line, summary and note. */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public TextView orderNo;
    public TextView amount;
    public TextView status;
    public TextView meta;
    public TextView summary;
    public TextView note;

    public OrderViewHolder(View itemView) {
        super(itemView);
    }
}
