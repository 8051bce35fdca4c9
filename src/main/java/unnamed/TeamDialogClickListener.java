/*
 * Handles a dialog button press for TeamFragment, with the type byte fixed at construction
 * choosing one action and the pressed button index ignored. Actions reset or cancel sync through
 * ParseSyncManager, start clean or restore tasks on that manager's executor with callbacks into
 * the fragment, queue fragment jobs in the background, or update the fragment's dialogs and sync
 * button. Type values above 11 behave like type 1.
 */
package unnamed;

import android.content.DialogInterface;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;

public final class TeamDialogClickListener implements DialogInterface.OnClickListener {
    public final TeamFragment fragment;
    public final byte type;

    public TeamDialogClickListener(TeamFragment fragment, byte type) {
        this.fragment = fragment;
        this.type = type;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // Resetting first means onCloudSyncClicked runs against a cleared sync state.
                ParseSyncManager.getInstance(this.fragment.getHostContext()).resetSyncState();
                this.fragment.onCloudSyncClicked();
                break;
            case 1:
                this.fragment.unusedDialog = null;
                break;
            case 2:
                this.fragment.showProgressDialog(this.fragment.getStringResource(R.string.team_cleaning));
                ParseSyncManager cleanManager = ParseSyncManager.getInstance(this.fragment.getHostContext());
                String cleanTeamId = this.fragment.currentTeamId;
                CleanTeamCallback cleanCallback = new CleanTeamCallback(this.fragment);
                // A null or empty team id is reported through the same callback the task would
                // use, so the fragment's error path runs without any background work.
                if (cleanTeamId == null || cleanTeamId.isEmpty()) {
                    cleanCallback.onError(cleanManager.context.getString(R.string.sync_err_team_id_required));
                } else {
                    // SyncTask kind 5 runs on the manager's executor, so this handler returns at
                    // once and the outcome arrives through CleanTeamCallback.
                    cleanManager.executor.execute(new SyncTask(cleanManager, cleanTeamId, cleanCallback, (byte) 5));
                }
                break;
            case 3:
                TeamFragment.runInBackground(new TeamActionRunnable(this.fragment, (byte) 1));
                break;
            case 4:
                // Any exception here is swallowed; if requestCancel throws, the sync button is
                // left unchanged.
                try {
                    ParseSyncManager.getInstance(this.fragment.getHostContext())
                            .requestCancel(this.fragment.getStringResource(R.string.team_user_cancel_sync));
                    this.fragment.updateSyncButton(6, this.fragment.getStringResource(R.string.team_sync_cancelled_status));
                } catch (Exception ignored) {
                }
                break;
            case 5:
                // Types 5 and 11 queue the same fragment job 19.
                TeamFragment.runInBackground(new TeamFragmentJob(this.fragment, (byte) 19));
                break;
            case 6:
                this.fragment.showLoadingDialog(this.fragment.getStringResource(R.string.team_restoring_task));
                ParseSyncManager restoreManager = ParseSyncManager.getInstance(this.fragment.getHostContext());
                String restoreTeamId = this.fragment.currentTeamId;
                RestoreCallback restoreCallback = new RestoreCallback(this.fragment);
                // Restore checks only that ParseManager is initialized; the team id is passed to
                // the task as read.
                if (!ParseManager.getInstance().initialized) {
                    restoreCallback.onError(restoreManager.context.getString(R.string.parse_err_not_initialized));
                } else {
                    restoreManager.executor.execute(new SyncTask(restoreManager, restoreTeamId, restoreCallback, (byte) 4));
                }
                break;
            case 7:
                // Without a host context nothing runs and no progress dialog appears.
                if (this.fragment.getHostContext() != null) {
                    this.fragment.showProgressDialog(this.fragment.getStringResource(R.string.team_exit_local_progress));
                    TeamFragment.runInBackground(new TeamFragmentJob(this.fragment, (byte) 28));
                }
                break;
            case 8:
                // Clears the active request counter before resetting, then retries as type 0 does.
                ParseManager.getInstance().activeRequests.set(0);
                ParseSyncManager.getInstance(this.fragment.getHostContext()).resetSyncState();
                this.fragment.onCloudSyncClicked();
                break;
            case 9:
                this.fragment.startNewRound(0L);
                break;
            case 10:
                ParseSyncManager.getInstance(this.fragment.getHostContext()).resetSyncState();
                this.fragment.toastHelper.show(this.fragment.getHostContext(),
                        this.fragment.getStringResource(R.string.team_sync_state_reset_toast));
                // The sync button is set to state 1, and a status refresh is scheduled after a
                // delay of 3000.
                this.fragment.updateSyncButton(1, this.fragment.getStringResource(R.string.team_sync_lock_released));
                long delay = 3000L;
                this.fragment.scheduleStatusRefresh(delay);
                break;
            case 11:
                TeamFragment.runInBackground(new TeamFragmentJob(this.fragment, (byte) 19));
                break;
            default:
                this.fragment.unusedDialog = null;
                break;
        }

    }
}
