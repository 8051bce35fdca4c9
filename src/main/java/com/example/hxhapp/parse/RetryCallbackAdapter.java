/*
 * Passes the outcome of a Parse cloud function call to an AutoRenewCallback: a result with no
 * error goes to onSuccess, and a call error, or an exception thrown by onSuccess itself, becomes a
 * localized message sent to onError.
 */
package com.example.hxhapp.parse;

import com.example.hxhapp.R;
import com.parse.FunctionCallback;
import com.parse.ParseException;

/**
 * 重试回调适配器：桥接 FunctionCallback 与 AutoRenewCallback
 */
public final class RetryCallbackAdapter implements FunctionCallback<Object> {
    public final ParseManager manager;
    public final AutoRenewCallback callback;

    public RetryCallbackAdapter(ParseManager manager, AutoRenewCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void done(Object result, ParseException e) {
        // The context used for messages is reached through manager's outer ParseManager, so
        // manager must not be null.
        ParseManager parseManager = this.manager;
        AutoRenewCallback cb = this.callback;
        if (e == null) {
            // An exception thrown while the callback handles the result is reported through
            // onError rather than escaping done.
            try {
                cb.onSuccess(result);
            } catch (Exception ex) {
                cb.onError(parseManager.context.getString(R.string.parse_err_parse_retry_result_fmt, new Object[] { ex.getMessage() }));
            }
        } else {
            cb.onError(parseManager.context.getString(R.string.parse_err_retry_failed_fmt, e.getMessage()));
        }
    }
}
