/*
 * Effect of the invite QR dialog: loads the team's row for the team id into the dialog's team
 * state (its team password, when the row holds none, the one saved at create or admin login), or
 * shows that the QR can't be made.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.SessionManager;

import kotlin.Unit;

public final class ScopeFactory implements BinaryCallback {
    public final Context context;
    public final String teamId;
    public final MutableValue statusText;
    public final MutableValue team;
    public final byte kind;

    public ScopeFactory(Context context, String teamId, MutableValue statusText, MutableValue team, Object completion, byte kind) {
        this.context = context;
        this.teamId = teamId;
        this.statusText = statusText;
        this.team = team;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        TransitionDefaults.io(() -> {
            Team row = null;
            try {
                row = AppDatabase.getInstance(context).getTeamMemberDao().findTeam(teamId);
            } catch (Exception ignored) {
            }
            if (row != null) {
                TeamInfo info = new TeamInfo(row);
                String saved = SessionManager.getInstance(context).getSavedTeamPassword();
                if (info.getGroupId().isEmpty() && saved != null) {
                    info.updateGroupId(saved);
                }
                team.setValue(info);
            } else {
                statusText.setValue(context.getString(R.string.comp_qr_gen_failed));
            }
        });
        return Unit.INSTANCE;
    }
}
