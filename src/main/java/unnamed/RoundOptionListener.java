/*
 * A row of the cloud round picker (kind 1): opens the cloud round diff screen for the snapshot
 * at its index.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;

import java.util.List;
import java.util.Map;

public final class RoundOptionListener implements View.OnClickListener {
    public final TeamFragment fragment;
    public final List<Map<String, Object>> snapshots;
    public final int index;
    public final byte kind;

    public RoundOptionListener(TeamFragment fragment, List<Map<String, Object>> snapshots, int index, byte kind) {
        this.fragment = fragment;
        this.snapshots = snapshots;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        // A detached fragment has no context to start the activity from, so the click is ignored.
        if (context == null) {
            return;
        }
        Map<String, Object> snap = snapshots.get(index);
        // The id falls back in the order snapshotId, objectId, id; a map holding only objectId
        // "a1" sends "a1".
        Object id = snap.get("snapshotId");
        if (id == null) {
            id = snap.get("objectId");
        }
        if (id == null) {
            id = snap.get("id");
        }
        Intent intent = new Intent(context, CloudProductBatchRoundDiffActivity.class);
        // The team id is read from the fragment at click time, not when the listener was built.
        intent.putExtra("team_id", fragment.currentTeamId);
        // When none of the three keys holds a value, the extra is null rather than the text
        // "null".
        intent.putExtra("snapshot_id", id == null ? null : String.valueOf(id));
        // The label, by contrast, goes through String.valueOf and becomes "null" when the map has
        // none.
        intent.putExtra("snapshot_label", String.valueOf(snap.get("label")));
        context.startActivity(intent);
    }
}
