/*
 * Result handler for an asynchronous member-status cloud call. Success reports Boolean.TRUE and
 * ignores the result. A session error starts a new thread running MemberStatusUpdateTask, which
 * rebuilds the session and repeats the call with the same params. Any other error passes only its
 * message to onError.
 */
package com.example.hxhapp.parse;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.HashMap;

public final class SessionRetryCallback implements FunctionCallback<Object> {
    public final ParseManager.ParseCallback callback;
    public final ParseManager parseManager;
    public final String teamId;
    public final String userId;
    public final HashMap params;

    public SessionRetryCallback(ParseManager.ParseCallback cb, ParseManager pm, String teamId, String userId, HashMap params) {
        this.parseManager = pm;
        this.callback = cb;
        this.teamId = teamId;
        this.userId = userId;
        this.params = params;
    }

    @Override
    public void done(Object result, ParseException e) {
        if (e == null) {
            this.callback.onSuccess(Boolean.TRUE);
            return;
        }
        if (SessionManager.isSessionError(e)) {
            // Runs the recovery on a separate thread rather than on the thread that delivered this
            // callback.
            new Thread(new MemberStatusUpdateTask(this.callback, this.parseManager, this.teamId, this.userId, this.params)).start();
            return;
        }
        String msg = e.getMessage();
        this.callback.onError(msg);
    }
}
