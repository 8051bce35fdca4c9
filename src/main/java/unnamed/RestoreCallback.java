/*
 * Reports a cloud backup restore to the team screen: success closes the progress dialog and
 * reloads the members, an error is shown there through DispatchRunnable mode 3.
 */
package unnamed;

import android.app.Activity;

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

    public void onError(String message) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(this, message, (byte) 3));
        }
    }
}
