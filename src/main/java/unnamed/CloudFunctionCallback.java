/*
 * Parse cloud-function callback that hands the reply or error to the screen's handler on the
 * main thread (kind 3: NotificationSettingsState, the personal notification config).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public final class CloudFunctionCallback implements FunctionCallback<Object> {
    public final Object handler;
    public final Context context;
    public final byte kind;

    public CloudFunctionCallback(Object handler, Context context, byte kind) {
        this.handler = handler;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        NotificationSettingsState state = (NotificationSettingsState) handler;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (e != null) {
                state.showError(e.getMessage());
            } else {
                state.applyConfig(result instanceof Map ? (Map) result : null);
            }
        });
    }
}
