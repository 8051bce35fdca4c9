/* Ends a team data clean-up on the team screen: closes the progress dialog and shows the result. */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseSyncManager;

public final class CleanTeamCallback implements ParseSyncManager.DataCleanCallback {
    public final TeamFragment fragment;

    public CleanTeamCallback(TeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int cleanedCount, String message) {
        fragment.dismissLoadingDialog();
        fragment.showMessageOnUiThread(message);
    }

    @Override
    public void onError(String message) {
        fragment.dismissLoadingDialog();
        fragment.showMessageOnUiThread(fragment.getString(R.string.team_clean_failed, message));
    }
}
