/*
 * Adapts ParseSyncManager.SyncProgressCallback to OpCallback. Success reports true. An error is
 * logged under the OfflineOpProcessor tag with a batch-upload failure prefix, and then false is
 * reported.
 */
package com.example.hxhapp.parse;

import unnamed.ColorTypeMapper;

class OfflineOperationProcessor$12 implements ParseSyncManager.SyncProgressCallback {
    public final OfflineOperationProcessor.OpCallback callback;

    public OfflineOperationProcessor$12(OfflineOperationProcessor processor,
            OfflineOperationProcessor.OpCallback callback) {
        this.callback = callback;
    }

    @Override // com.example.hxhapp.parse.ParseSyncManager.SyncProgressCallback
    public void onSuccess() {
        callback.onResult(true);
    }

    @Override // com.example.hxhapp.parse.ParseSyncManager.SyncProgressCallback
    public void onProgress(int current, int total, String message) {
    }

    @Override // com.example.hxhapp.parse.ParseSyncManager.SyncProgressCallback
    public void onError(String error) {
        ColorTypeMapper.logError("批次上传失败: ", error, "OfflineOpProcessor");
        callback.onResult(false);
    }
}
