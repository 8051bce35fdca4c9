/*
 * Turns member-screen events from MemberManagementActivity into Parse Cloud calls. One instance
 * can act as refresh, key-value or event listener, and the mode byte fixed at construction decides
 * which cloud function onSessionReady runs. Every call reads teamId and deviceId from the
 * activity at call time and runs in the background. Results reach a MemberCallback whose byte tag
 * tells the activity which request finished.
 */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class MemberActionHandler implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, KeyValueListener, SessionCallback {
    public final byte mode;
    public final MemberManagementActivity activity;

    /**
     * The byte b is kept as mode, which only onSessionReady reads, so refresh and onKeyValue
     * behave the same for every mode.
     */
    public MemberActionHandler(MemberManagementActivity activity, byte b) {
        this.mode = b;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        int i = MemberManagementActivity.defaultCode;
        // Delegates the whole reload to the activity, which owns the member list.
        this.activity.loadMembers();
    }

    @Override
    public void onSessionReady(String str) {
        // Mode 0 fetches members (callback tag 0), 1 sends an expiry reminder now (tag 6), and 2
        // diagnoses that reminder (tag 5). Any other value, say 7, falls through to the webhook
        // test (tag 4). Every branch sends str as userId.
        switch (this.mode) {
            case 0:
                MemberManagementActivity activity = this.activity;
                int i = MemberManagementActivity.defaultCode;
                HashMap map = new HashMap();
                map.put("teamId", activity.teamId);
                map.put("deviceId", activity.deviceId);
                map.put("userId", str);
                ParseCloud.callFunctionInBackground("getTeamMembers", map, new MemberCallback(activity, (byte) 0));
                return;
            case 1:
                MemberManagementActivity activity2 = this.activity;
                int i2 = MemberManagementActivity.defaultCode;
                HashMap map2 = new HashMap();
                map2.put("teamId", activity2.teamId);
                map2.put("deviceId", activity2.deviceId);
                map2.put("userId", str);
                ParseCloud.callFunctionInBackground("sendTeamExpiryReminderNow", map2, new MemberCallback(activity2, (byte) 6));
                return;
            case 2:
                MemberManagementActivity activity3 = this.activity;
                int i3 = MemberManagementActivity.defaultCode;
                HashMap map3 = new HashMap();
                map3.put("teamId", activity3.teamId);
                map3.put("deviceId", activity3.deviceId);
                map3.put("userId", str);
                ParseCloud.callFunctionInBackground("diagnoseTeamExpiryReminder", map3, new MemberCallback(activity3, (byte) 5));
                return;
            default:
                MemberManagementActivity activity4 = this.activity;
                int i4 = MemberManagementActivity.defaultCode;
                HashMap map4 = new HashMap();
                map4.put("teamId", activity4.teamId);
                map4.put("deviceId", activity4.deviceId);
                map4.put("userId", str);
                ParseCloud.callFunctionInBackground("testTeamWebhookConfig", map4, new MemberCallback(activity4, (byte) 4));
                return;
        }
    }

    @Override
    public void onKeyValue(String str, String str2) {
        MemberManagementActivity activity = this.activity;
        int i = MemberManagementActivity.defaultCode;
        HashMap map = new HashMap();
        map.put("teamId", activity.teamId);
        map.put("adminName", str);
        map.put("adminPassword", str2);
        map.put("deviceId", activity.deviceId);
        // Sends the key and value as admin name and password. The reply comes back through
        // MemberCallback with tag 2, a tag no other call in this class uses.
        ParseCloud.callFunctionInBackground("updateTeamInviteCodeAdmin", map, new MemberCallback(activity, (byte) 2));
    }
}
