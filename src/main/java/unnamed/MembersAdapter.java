/*
 * The team screen's member list: one two-line row per member (name, then role and status).
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.Holder> {
    public final TeamFragment fragment;
    /**
     * The adapter keeps its own list. setMembers copies into it, so later changes to the caller's
     * list don't reach the rows.
     */
    public final ArrayList<MemberItem> items = new ArrayList<>();

    public MembersAdapter(TeamFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null list leaves the rows empty. notifyDataSetChanged redraws every row because no per-row
     * change is worked out.
     */
    public final void setMembers(List<MemberItem> members) {
        items.clear();
        if (members != null) items.addAll(members);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform two-line layout supplies the text1 and text2 views that Holder looks up.
        return new Holder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MemberItem item = items.get(position);
        holder.name.setText(item.name);
        // With role "admin" and status "online" the second line reads "admin · online". An empty
        // or null status gives just "admin", and a null role with status "online" gives " ·
        // online".
        String role = item.role != null ? item.role : "";
        holder.detail.setText(item.status != null && !item.status.isEmpty() ? role + " \u00b7 " + item.status : role);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;

        public Holder(View view) {
            super(view);
            name = view.findViewById(android.R.id.text1);
            detail = view.findViewById(android.R.id.text2);
        }
    }
}
