/*
 * Calls a Parse cloud function for the event log and round diff screens. A failure reaches the
 * callback as a ParseException whose message names the operation (opRes) and the cause.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.HXHApplication;
import com.parse.FunctionCallback;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.util.Map;

public final class CloudApi {
    private CloudApi() {
    }

    /** The text of a string resource, or the empty string before the application exists. */
    public static String errorMessage(int resId) {
        Context context = HXHApplication.instance;
        return context == null ? "" : context.getString(resId);
    }

    public static void invoke(String function, Map<String, ?> data, FunctionCallback<Object> callback, int opRes) {
        ParseCloud.callFunctionInBackground(function, data, (FunctionCallback<Object>) (result, e) -> {
            if (e == null) {
                callback.done(result, null);
            } else {
                String cause = e.getMessage() == null || e.getMessage().isEmpty() ? String.valueOf(e.getCode()) : e.getMessage();
                callback.done(null, new ParseException(e.getCode(), errorMessage(opRes) + "：" + cause));
            }
        });
    }

    public static void call(String function, Map<String, ?> data, FunctionCallback<Object> callback, int opRes) {
        invoke(function, data, callback, opRes);
    }
}
