/*
 * Reply of approveDeviceRebindRequest or rejectDeviceRebindRequest: an error is shown, a
 * success shows the decision and reloads the members.
 */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class RebindDecisionCallback implements FunctionCallback<Object> {
    public final MemberManagementActivity activity;
    public final boolean approve;

    public RebindDecisionCallback(MemberManagementActivity activity, boolean approve) {
        this.activity = activity;
        this.approve = approve;
    }

    @Override
    public final void done(Object result, ParseException e) {
        if (e != null) {
            // On error the session cache is reset before the message shows, and the members are
            // not reloaded.
            activity.resetSessionCache();
            SnackbarHelper.showShort(activity, e.getMessage());
            return;
        }
        // The message joins the review title and yes for approve or no for reject, as title,
        // colon, answer.
        SnackbarHelper.showShort(activity, activity.getString(R.string.ui_member_rebind_review_title)
                + ": " + activity.getString(approve ? R.string.ui_yes : R.string.ui_no));
        // The member list is reloaded only after a successful decision.
        activity.loadMembers();
    }
}
