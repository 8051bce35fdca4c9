/* Answer of the admin transfer cloud call: an error is shown, success reloads the member list. */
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
        activity.invalidateOptionsMenu();
        activity.loadMembers();
    }
}
