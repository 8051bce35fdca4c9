/*
 * Adapts ParseSyncManager.SyncCallback to OpCallback. Success reports true. An error is logged
 * under the OfflineOpProcessor tag with a team-sync failure prefix, and then false is reported.
 */
package com.example.hxhapp.parse;

import unnamed.ColorTypeMapper;

class OfflineOperationProcessor$1 implements ParseSyncManager.SyncCallback {
    public final OfflineOperationProcessor.OpCallback callback;

    public OfflineOperationProcessor$1(OfflineOperationProcessor processor,
            OfflineOperationProcessor.OpCallback callback) {
        this.callback = callback;
    }

    @Override // com.example.hxhapp.parse.ParseSyncManager.SyncCallback
    public void onSuccess() {
        callback.onResult(true);
    }

    @Override // com.example.hxhapp.parse.ParseSyncManager.SyncCallback
    public void onError(String error) {
        ColorTypeMapper.logError("团队同步失败: ", error, "OfflineOpProcessor");
        callback.onResult(false);
    }
}
