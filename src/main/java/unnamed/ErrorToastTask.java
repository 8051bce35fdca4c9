/*
 * Reports a failed home-screen update on the HomeFragment, always clearing its updating flag
 * first. Type 1 shows the update-failed message. Type 0 and every other type share one path that
 * picks a network or cloud-error message and then reloads the fragment's data. Built with a
 * TeamFragment, types 15 to 18 (the team sync options) run that team sync instead, and the join
 * flow's types show the joined team (7, 9, 13) or the failure (8, 12).
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.TeamSyncTask;

public final class ErrorToastTask implements Runnable {
    public final byte type;
    public final HomeFragment activity;
    public final Context context;
    public final Exception error;
    public TeamFragment team;

    public ErrorToastTask(HomeFragment homeFragment, Exception exc, Context context, byte b) {
        this.type = b;
        this.activity = homeFragment;
        this.error = exc;
        this.context = context;
    }

    /**
     * This constructor always uses type 1. Its Context and Exception arguments come in the reverse
     * order of the other constructor.
     */
    public ErrorToastTask(HomeFragment homeFragment, Context context, Exception exc) {
        this.type = (byte) 1;
        this.activity = homeFragment;
        this.context = context;
        this.error = exc;
    }

    /** Team sync options 15 (bidirectional), 16/17 (upload), 18 (download). */
    public ErrorToastTask(TeamFragment team, byte b) {
        this.type = b;
        this.activity = null;
        this.context = team.getContext();
        this.error = null;
        this.team = team;
    }

    @Override // java.lang.Runnable
    public final void run() {
        byte b = this.type;
        if (team != null) {
            final TeamFragment f = team;
            // the join flow's steps (SyncTaskRunnable): a joined team is shown, a failed join is told
            switch (b) {
                case 7: case 9: case 13:
                    f.hideLoadingDialog();
                    f.refreshMembers();
                    return;
                case 8: case 12:
                    f.hideLoadingDialog();
                    f.showSnackbar(f.getString(R.string.team_join_failed_a, f.getString(R.string.home_err_unknown)));
                    return;
                default:
                    break;
            }
            // Only the sync options start work; the join flow's other progress types show nothing here.
            if (b < 15 || b > 18) return;
            final ParseSyncManager manager = ParseSyncManager.getInstance(context);
            // the fragment knows its team only after a create or join in this session; else the stored team
            final String teamId = team.currentTeamId != null ? team.currentTeamId
                    : PreferencesHelper.getPreferences(context).getString("current_team_id", "");
            final String userName = PreferencesHelper.getPreferences(context).getString("user_name", "");
            ParseSyncManager.SyncProgressCallback callback = new ParseSyncManager.SyncProgressCallback() {
                /* 15 (bidirectional) uploads once its download is done */
                boolean uploadNext = b == 15;

                @Override
                public void onProgress(int progress, int total, String message) {
                    f.requireActivity().runOnUiThread(() -> f.updateSyncProgress(message));
                }

                @Override
                public void onSuccess() {
                    if (uploadNext) {
                        // still inside the download's run, which holds the manager's syncing flag
                        uploadNext = false;
                        new TeamSyncTask(manager, this, teamId, false, userName).run();
                        return;
                    }
                    f.requireActivity().runOnUiThread(() -> f.updateSyncButton(1, null));
                }

                @Override
                public void onError(String message) {
                    f.requireActivity().runOnUiThread(() -> {
                        f.updateSyncButton(1, null);
                        f.showSnackbar(message);
                    });
                }
            };
            // 16 and 17 upload the team's local batches in chunks; 18 and 15 download and merge first
            if (b == 16 || b == 17) manager.startTeamSync(teamId, userName, false, callback);
            else manager.performTeamSync(callback, teamId);
            return;
        }
        Context context = this.context;
        Exception exc = this.error;
        HomeFragment homeFragment = this.activity;
        switch (b) {
            case 0:
                homeFragment.setUpdating(false);
                String message = exc.getMessage();
                // A message containing either of the two fixed substrings gets the network-failure
                // text. Any other message, or a null one, gets the cloud-error text filled with
                // the message or with the unknown-error string.
                if (message != null && (message.contains("\u7f51\u7edc") || message.contains("\u8fde\u63a5"))) {
                    SnackbarHelper.showShort(context, context.getString(R.string.home_update_local_done_net_fail));
                } else {
                    SnackbarHelper.showShort(context, context.getString(R.string.home_update_local_done_cloud_err, message == null ? context.getString(R.string.home_err_unknown) : message));
                }
                // The reload runs after either message, so the fragment refreshes even when the
                // cloud step failed.
                homeFragment.reloadData();
                return;
            case 1:
                homeFragment.setUpdating(false);
                // Unlike the other types, this path does not reload, and it passes the message
                // unchanged even when it is null.
                SnackbarHelper.showShort(context, context.getString(R.string.home_update_failed, exc.getMessage()));
                return;
            default:
                homeFragment.setUpdating(false);
                String message2 = exc.getMessage();
                if (message2 != null && (message2.contains("\u7f51\u7edc") || message2.contains("\u8fde\u63a5"))) {
                    SnackbarHelper.showShort(context, context.getString(R.string.home_update_local_done_net_fail));
                } else {
                    SnackbarHelper.showShort(context, context.getString(R.string.home_update_local_done_cloud_err, message2 == null ? context.getString(R.string.home_err_unknown) : message2));
                }
                homeFragment.reloadData();
                return;
        }
    }
}
