/*
 * Puts a loaded member list on the team screen (0: cached rows, 1: rows after the server
 * reconcile) and updates the member count.
 */
package unnamed;

import java.util.ArrayList;

public final class MemberListUpdateTask implements Runnable {
    public final TeamFragment fragment;
    public final ArrayList<MemberItem> items;
    public final byte kind;

    public MemberListUpdateTask(TeamFragment fragment, ArrayList<MemberItem> items, byte kind) {
        this.fragment = fragment;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (fragment.membersAdapter != null) {
            fragment.membersAdapter.setMembers(items);
        }
        if (fragment.memberCountText != null && fragment.isAdded()) {
            fragment.memberCountText.setText(String.valueOf(items.size()));
        }
    }
}
