/*
 * Row holder of the return-rule list; owner is the list's adapter, whose listener reloads rules.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RuleViewHolder extends RecyclerView.ViewHolder {
    public final ActivityHolder2 owner;

    public RuleViewHolder(View itemView, ActivityHolder2 owner) {
        super(itemView);
        this.owner = owner;
    }
}
