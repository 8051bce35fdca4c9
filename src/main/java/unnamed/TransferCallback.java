/*
 * Answer of the admin transfer cloud call: an error is shown; on success this device is no longer
 * the team's admin (its stored role too) and the member list is reloaded.
 */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class TransferCallback implements FunctionCallback<Object> {
    public final byte kind;
    public final MemberManagementActivity activity;
    public final String actorUserId;

    public TransferCallback(MemberManagementActivity activity, String actorUserId, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.actorUserId = actorUserId;
    }

    @Override
    public void done(Object response, ParseException error) {
        if (error != null) {
            SnackbarHelper.showShort(activity, error.getMessage());
            return;
        }
        activity.isAdmin = false;
        PreferencesHelper.getPreferences(activity).edit().putBoolean("is_admin", false)
                .putString("current_user_role", "\u6210\u5458").apply();
        activity.invalidateOptionsMenu();
        activity.loadMembers();
    }
}
