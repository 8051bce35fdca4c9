/*
 * Gets the shared ParseSyncManager from the context and holds a TaskExecutor2 helper. OpCallback
 * is the boolean result hook that the numbered callback adapters report through.
 */
package com.example.hxhapp.parse;

import android.content.Context;

import unnamed.TaskExecutor2;

public class OfflineOperationProcessor {

    public final ParseSyncManager syncManager;
    public final TaskExecutor2 moshiHelper = new TaskExecutor2((byte) 4);

    public OfflineOperationProcessor(Context context) {
        context.getApplicationContext();
        this.syncManager = ParseSyncManager.getInstance(context);
    }

    public interface OpCallback {
        void onResult(boolean success);
    }
}
