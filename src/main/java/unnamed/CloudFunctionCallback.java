/*
 * Parse cloud-function callback that hands the reply or error to the screen's handler on the
 * main thread (kind 3: PersonalConfigHandler).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.parse.FunctionCallback;
import com.parse.ParseException;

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
        new Handler(Looper.getMainLooper()).post(() -> ((PersonalConfigHandler) handler).onResult(result, e));
    }
}
