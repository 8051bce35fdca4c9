/*
 * Parse cloud callback for the team webhook config (see LegacyWatchCallbackWrapper).
 */
package unnamed;

import android.content.Context;

public final class WebhookCallbackWrapper extends LegacyWatchCallbackWrapper {
    public WebhookCallbackWrapper(WebhookCallback callback, Context context, byte kind) {
        super(callback, context, kind);
    }
}
