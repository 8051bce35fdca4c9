/*
 * Sends a team's member-reminder webhook settings to the Parse Cloud function
 * saveTeamWebhookConfig once a user id is supplied. The constructor captures the settings, owning
 * activity and a Runnable. onSessionReady merges them with the activity's teamId and deviceId and the
 * given userId into one parameter map, then hands the outcome to SaveResultCallback along with
 * that Runnable.
 */
package unnamed;

import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class WebhookConfigSaver implements SessionCallback {

    public final boolean enabled;
    public final String provider;
    public final String secret;
    public final boolean remindExpired;
    public final boolean remindExpiring;
    public final Runnable callback;
    public final MemberManagementActivity activity;
    public final int expiringDays;
    public final String webhookUrl;

    public WebhookConfigSaver(MemberManagementActivity activity, boolean enabled, String provider,
                              int expiringDays, boolean remindExpired, boolean remindExpiring,
                              String webhookUrl, String secret, Runnable callback) {
        this.activity = activity;
        this.enabled = enabled;
        this.provider = provider;
        this.expiringDays = expiringDays;
        this.remindExpired = remindExpired;
        this.remindExpiring = remindExpiring;
        this.webhookUrl = webhookUrl;
        this.secret = secret;
        this.callback = callback;
    }

    @Override
    public final void onSessionReady(String userId) {
        int code = MemberManagementActivity.defaultCode;
        HashMap map = new HashMap();
        map.put("teamId", this.activity.teamId);
        map.put("deviceId", this.activity.deviceId);
        map.put("userId", userId);
        map.put("enabled", enabled);
        map.put("provider", this.provider);
        map.put("expiringDays", expiringDays);
        map.put("remindExpired", remindExpired);
        map.put("remindExpiring", remindExpiring);
        String obj = this.webhookUrl;
        // Null or blank URL and secret are left out of the map rather than sent empty, and present
        // values are trimmed; a secret of "  " is omitted, while " abc " is sent as "abc".
        if (obj != null && !obj.trim().isEmpty()) {
            map.put("webhookUrl", obj.trim());
        }
        String obj2 = this.secret;
        if (obj2 != null && !obj2.trim().isEmpty()) {
            map.put("secret", obj2.trim());
        }
        // The call runs in the background, so onSessionReady returns before the save completes.
        ParseCloud.callFunctionInBackground(
                "saveTeamWebhookConfig",
                map,
                new SaveResultCallback(this.activity, this.callback, (byte) 0));
    }
}
