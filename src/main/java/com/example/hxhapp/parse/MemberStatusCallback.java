/*
 * Last step of the member-status retry: success is reported as Boolean.TRUE with the result
 * ignored, and any error's message goes to onError, with session errors not retried again.
 */
package com.example.hxhapp.parse;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public final class MemberStatusCallback implements FunctionCallback<Object> {
    public final ParseManager.ParseCallback callback;

    public MemberStatusCallback(ParseManager.ParseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void done(Object object, ParseException e) {
        if (e == null) {
            this.callback.onSuccess(Boolean.TRUE);
            return;
        }
        String msg = e.getMessage();
        this.callback.onError(msg);
    }
}
