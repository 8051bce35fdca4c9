/*
 * Effect of the upload history dialog (TeamSecurityUtil.InviteCodeSection, built with the team id):
 * fetches the team's latest batch uploads on the sync manager's executor, then hands them to the
 * dialog and ends its loading; a failure leaves the list empty.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.parse.ParseSyncManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class InviteCodeEffect implements BinaryCallback {
    public final Context context;
    public final String teamId;
    public final MutableValue tasks, loading;

    public InviteCodeEffect(Context context, String teamId, MutableValue tasks, MutableValue loading, Object completion) {
        this.context = context;
        this.teamId = teamId;
        this.tasks = tasks;
        this.loading = loading;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        ParseSyncManager manager = ParseSyncManager.getInstance(context);
        manager.executor.execute(new SyncTask(manager, teamId, new ParseSyncManager.BatchUploadHistoryCallback() {
            @Override
            public void onSuccess(List<ParseSyncManager.BatchUploadTaskInfo> found) {
                TransitionDefaults.main(() -> shown(found));
            }

            @Override
            public void onError(String message) {
                TransitionDefaults.main(() -> shown(new ArrayList<>()));
            }
        }, (byte) 0));
        return Unit.INSTANCE;
    }

    private void shown(List<ParseSyncManager.BatchUploadTaskInfo> found) {
        tasks.setValue(found);
        loading.setValue(Boolean.FALSE);
    }
}
