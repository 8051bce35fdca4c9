/*
 * Calls a Parse cloud function in the background and hands the reply to a CloudCallbackAdapter;
 * a failure message names the operation (opRes) and the cause.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.HXHApplication;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;

import java.util.Map;

public final class CloudFunctionClient {
    public static void call(String name, Map<String, Object> params, CloudCallbackAdapter callback, int opRes) {
        ParseCloud.callFunctionInBackground(name, params, (FunctionCallback<Object>) (result, e) -> {
            if (e == null) {
                callback.onSuccess(result);
            } else {
                callback.onError(errorFor(opRes) + ": " + e.getMessage());
            }
        });
    }

    public static String errorFor(int resId) {
        Context context = HXHApplication.instance;
        return context != null ? context.getString(resId) : String.valueOf(resId);
    }
}
