/*
 * Reports a team overwrite to the team screen: progress goes to the sync button's text; success
 * or an error closes the progress dialog, success marks the sync done, says so and reloads the
 * members, an error marks it failed with the message.
 * Without a screen (fragment null) the calls do nothing.
 */
package unnamed;

import android.app.Activity;

import com.example.hxhapp.R;

public class TeamSyncListener {
    public final TeamFragment fragment;

    public TeamSyncListener(TeamFragment fragment) {
        this.fragment = fragment;
    }

    private void onUi(Runnable r) {
        Activity activity = fragment == null ? null : fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    public void onProgress(int current, int total, String message) {
        onUi(() -> fragment.updateSyncProgress(message));
    }

    public void onSuccess() {
        onUi(() -> {
            fragment.updateSyncButton(6, null);
            new TeamActionRunnable(fragment, (byte) 4).run();
            fragment.showSnackbar(fragment.getString(R.string.team_sync_done));
        });
    }

    public void onError(String message) {
        onUi(() -> {
            fragment.dismissModernDialog();
            fragment.updateSyncButton(7, message);
            fragment.showSnackbar(message);
        });
    }
}
