/*
 * Progress of the upload that ends a team overwrite: passes progress on; on success confirms the
 * overwrite, on failure reports it; either way releases the overwrite lock, the syncing flag and
 * the request slot.
 */
package com.example.hxhapp.parse;

import unnamed.TeamSyncListener;

class ParseSyncManager$5 implements ParseSyncManager.SyncProgressCallback {
    public final ParseSyncManager syncManager;
    public final TeamSyncListener listener;
    public final String teamId;
    public final String lockToken;
    public final String deviceId;
    public final ParseManager parseManager;

    public ParseSyncManager$5(ParseSyncManager syncManager, TeamSyncListener listener, String teamId, String lockToken,
            String deviceId, ParseManager parseManager) {
        this.syncManager = syncManager;
        this.listener = listener;
        this.teamId = teamId;
        this.lockToken = lockToken;
        this.deviceId = deviceId;
        this.parseManager = parseManager;
    }

    @Override
    public void onProgress(int progress, int total, String message) {
        listener.onProgress(progress, total, message);
    }

    @Override
    public void onSuccess() {
        syncManager.confirmOverwrite(teamId, lockToken, deviceId);
        finish();
        listener.onSuccess();
    }

    @Override
    public void onError(String message) {
        finish();
        listener.onError(message);
    }

    private void finish() {
        syncManager.releaseOverwriteLock(teamId, deviceId);
        syncManager.syncing = false;
        syncManager.syncStartTime = 0L;
        parseManager.releaseRequestSlot();
    }
}
