/*
 * Adapts ParseManager.ParseCallback to OpCallback and ignores the result object. Success reports
 * true. An error is logged under the OfflineOpProcessor tag with a member-status-update failure
 * prefix, and then false is reported.
 */
package com.example.hxhapp.parse;

import unnamed.ColorTypeMapper;

class OfflineOperationProcessor$8 implements ParseManager.ParseCallback {
    public final OfflineOperationProcessor.OpCallback callback;

    public OfflineOperationProcessor$8(OfflineOperationProcessor processor,
            OfflineOperationProcessor.OpCallback callback) {
        this.callback = callback;
    }

    @Override // com.example.hxhapp.parse.ParseManager.ParseCallback
    public void onSuccess(Object result) {
        callback.onResult(true);
    }

    @Override // com.example.hxhapp.parse.ParseManager.ParseCallback
    public void onError(String error) {
        ColorTypeMapper.logError("成员状态更新失败: ", error, "OfflineOpProcessor");
        callback.onResult(false);
    }
}
