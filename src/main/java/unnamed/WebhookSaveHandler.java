/*
 * Reply of saveTeamWebhookConfig: ends saving; on a failure shows the server's message (the
 * network error when it has none), on success tells the listener.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

/**
 * Keeps the saving flag, the error state and an optional listener, and handles one save reply
 * through onResult. The screen states passed to the constructor are kept in the states array, and
 * onResult never touches them.
 */
public final class WebhookSaveHandler {
    public final WebhookSaveListener listener;
    public final MutableValue saving;
    public final Context context;
    public final String teamId, deviceId;
    public final MutableValue[] states;
    public final MutableValue error;

    public WebhookSaveHandler(WebhookSaveListener listener, MutableValue saving, Context context, String teamId,
            String deviceId, MutableValue s11, MutableValue error, MutableValue s12, MutableValue s13, MutableValue s14,
            MutableValue s15, MutableValue url, MutableValue enabled, MutableValue days, MutableValue hour,
            MutableValue minute, MutableValue remindExpired, MutableValue remindExpiring, MutableValue s16,
            MutableValue s17) {
        this.listener = listener;
        this.saving = saving;
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.error = error;
        this.states = new MutableValue[]{s11, s12, s13, s14, s15, url, enabled, days, hour, minute, remindExpired,
                remindExpiring, s16, s17};
    }

    public final void onResult(Object result, Exception e) {
        // The saving flag is cleared before the branch, so the busy state ends on both success and
        // failure.
        saving.setValue(Boolean.FALSE);
        if (e != null) {
            // A null exception message falls back to the string resource, so the error state is
            // never set to null on a failure.
            error.setValue(e.getMessage() != null ? e.getMessage() : context.getString(R.string.notif_network_error));
        } else if (listener != null) {
            listener.onSaved();
        }
    }
}
