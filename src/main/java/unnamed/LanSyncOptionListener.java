/*
 * Cards of the LAN sync options dialog: 3 opens the enhanced LAN sync, 4 the standard one; the
 * dialog closes first.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.LanSyncActivity;

public final class LanSyncOptionListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final InviteDialog dialog;
    public final byte kind;

    public LanSyncOptionListener(TeamFragment fragment, InviteDialog dialog, byte kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        if (fragment.getContext() == null) return;
        fragment.startActivity(new Intent(fragment.getContext(),
                kind == 3 ? EnhancedLanSyncActivity.class : LanSyncActivity.class));
    }
}
