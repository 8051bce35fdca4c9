/*
 * Handles the reply of a Parse cloud function for member webhook settings. On success it stores
 * the extracted config on the activity and refreshes its hint. Depending on the handler's mode, it
 * then either refreshes the handler's hint again or opens the webhook dialog. On failure it resets
 * the activity's session cache.
 */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.parse.FunctionCallback;
import com.parse.ParseException;

import org.json.JSONObject;

public final class MemberWebhookCallback implements FunctionCallback<Object> {
    public final MemberManagementActivity activity;
    public final Runnable onComplete;
    public final boolean showErrors;
    public final MemberActionHandler handler;

    public MemberWebhookCallback(MemberManagementActivity activity, Runnable onComplete, boolean showErrors, MemberActionHandler handler) {
        this.activity = activity;
        this.onComplete = onComplete;
        this.showErrors = showErrors;
        this.handler = handler;
    }

    @Override
    public final void done(Object result, ParseException parseException) {
        MemberActionHandler memberActionHandler = this.handler;
        int code = MemberManagementActivity.defaultCode;
        // onComplete runs first, before success or failure is checked, so it fires once per reply
        // even when extraction throws.
        this.onComplete.run();
        boolean showErrors = this.showErrors;
        MemberManagementActivity memberManagementActivity = this.activity;
        if (parseException == null) {
            try {
                memberManagementActivity.webhookConfig = MemberManagementActivity.extractConfig(result);
                memberManagementActivity.updateHint(memberManagementActivity.webhookConfig);
                JSONObject config = memberManagementActivity.webhookConfig;
                // Mode 4 only refreshes the hint on the handler's activity; every other mode shows
                // the webhook dialog with the same config.
                switch (memberActionHandler.mode) {
                    case 4:
                        MemberManagementActivity hintTarget = memberActionHandler.activity;
                        int hintCode = MemberManagementActivity.defaultCode;
                        hintTarget.updateHint(config);
                        return;
                    default:
                        MemberManagementActivity dialogTarget = memberActionHandler.activity;
                        int dialogCode = MemberManagementActivity.defaultCode;
                        dialogTarget.showWebhookDialog(config);
                        return;
                }
            } catch (Exception e) {
                if (showErrors) {
                    SnackbarHelper.showShort(memberManagementActivity, memberManagementActivity.getString(R.string.ui_member_webhook_parse_failed));
                }
            }
        } else {
            // The session cache is reset even when errors are not shown.
            memberManagementActivity.resetSessionCache();
            if (showErrors) {
                SnackbarHelper.showShort(memberManagementActivity, parseException.getMessage());
            }
        }
    }
}
