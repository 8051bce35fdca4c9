/*
 * Single retry step after a session error. It asks ParseManager to ensure a temporary session for
 * the team and user, reports the localized session-expired message if that fails, and otherwise
 * calls updateMemberStatus again with the original params.
 */
package com.example.hxhapp.parse;

import com.example.hxhapp.R;
import com.parse.ParseCloud;

import java.util.HashMap;

public final class MemberStatusUpdateTask implements Runnable {
    public final ParseManager.ParseCallback callback;
    public final ParseManager parseManager;
    public final String teamId;
    public final String userId;
    public final HashMap params;

    public MemberStatusUpdateTask(ParseManager.ParseCallback cb, ParseManager pm, String teamId, String userId, HashMap params) {
        this.parseManager = pm;
        this.teamId = teamId;
        this.userId = userId;
        this.params = params;
        this.callback = cb;
    }

    @Override
    public void run() {
        ParseManager.ParseCallback cb = this.callback;
        boolean valid = this.parseManager.ensureTempUserSession(this.teamId, this.userId);
        if (!valid) {
            String msg = this.parseManager.context.getString(R.string.parse_err_session_expired);
            cb.onError(msg);
            return;
        }
        // The result goes to MemberStatusCallback, which does not retry, so each original call
        // recreates the session at most once.
        ParseCloud.callFunctionInBackground("updateMemberStatus", this.params, new MemberStatusCallback(cb));
    }
}
