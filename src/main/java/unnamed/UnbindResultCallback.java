/*
 * Parse cloud-function callback that hands the reply or error to a settings screen's handler on
 * the main thread (kind 1: SaveConfigResultHandler, kind 3: WebhookSaveHandler).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class UnbindResultCallback implements FunctionCallback<Object> {
    public final Object handler;
    public final byte kind;

    public UnbindResultCallback(Object handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void done(Object result, ParseException e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (kind == 1) {
                ((SaveConfigResultHandler) handler).onResult(result, e);
            } else {
                ((WebhookSaveHandler) handler).onResult(result, e);
            }
        });
    }
}
