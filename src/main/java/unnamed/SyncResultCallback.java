/* Reports a team sync's outcome on the requesting team screen. */
package unnamed;

/**
 * Success and error take the same path: dismiss the fragment's loading dialog, then show the
 * message. Only the text tells the two outcomes apart.
 */
public final class SyncResultCallback {
    public final TeamSyncRequest request;

    public SyncResultCallback(TeamSyncRequest request) {
        this.request = request;
    }

    public void onSuccess(String message) {
        request.fragment.dismissLoadingDialog();
        request.fragment.showMessageOnUiThread(message);
    }

    public void onError(String message) {
        request.fragment.dismissLoadingDialog();
        request.fragment.showMessageOnUiThread(message);
    }
}
