/*
 * Row of the event log: time, action, summary, detail, expiry and delivery status.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;

/**
 * Looks up the six text views once, when the holder is created, so binding a row needs no
 * findViewById calls.
 */
public final class EventLogViewHolder extends RecyclerView.ViewHolder {
    public final TextView timeView;
    public final TextView actionView;
    public final TextView summaryView;
    public final TextView detailView;
    public final TextView expiryView;
    public final TextView statusView;

    public EventLogViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the item layout lacks an id, and any later setText on
        // that field would then throw a NullPointerException.
        timeView = itemView.findViewById(R.id.tv_event_time);
        actionView = itemView.findViewById(R.id.tv_event_action);
        summaryView = itemView.findViewById(R.id.tv_event_summary);
        detailView = itemView.findViewById(R.id.tv_event_detail);
        expiryView = itemView.findViewById(R.id.tv_event_expiry);
        statusView = itemView.findViewById(R.id.tv_event_status);
    }
}
