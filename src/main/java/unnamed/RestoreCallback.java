/*
 * Reports a cloud backup restore to the team screen: success closes the progress dialog, tells
 * the restored count when the restore job gives one and reloads the members, an error is shown
 * there through DispatchRunnable mode 3.
 */
package unnamed;

import android.app.Activity;

import com.example.hxhapp.R;

public class RestoreCallback {
    public final TeamFragment fragment;

    public RestoreCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess() {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                fragment.hideLoadingDialog();
                fragment.refreshMembers();
            });
        }
    }

    /** A finished restore job: closes the dialog, tells how many batches came back, reloads the members. */
    public void onSuccess(int restoredCount) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                fragment.hideLoadingDialog();
                SnackbarHelper.show2(fragment.getContext(), fragment.getString(R.string.team_restore_done, restoredCount), true, 1);
                fragment.refreshMembers();
            });
        }
    }

    public void onError(String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(this, message, (byte) 3));
        }
    }
}
