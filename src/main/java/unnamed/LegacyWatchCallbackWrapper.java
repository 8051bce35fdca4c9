/*
 * Parse cloud callback that hands a team cloud function's answer to a ResultCallback3: the result
 * map (null when the answer is no map), or the error's message. kind names the function (0 list,
 * 1 remove, 2 enable, 6 webhook config).
 */
package unnamed;

import android.content.Context;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.Map;

public class LegacyWatchCallbackWrapper implements FunctionCallback<Object> {
    public final ResultCallback3 callback;
    public final Context context;
    public final byte kind;

    public LegacyWatchCallbackWrapper(ResultCallback3 callback, Context context, byte kind) {
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void done(Object result, ParseException e) {
        if (e != null) {
            callback.onError(e.getMessage());
            return;
        }
        callback.onResult(result instanceof Map ? (Map) result : null);
    }
}
