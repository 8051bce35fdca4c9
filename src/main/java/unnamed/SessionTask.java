/*
 * Fallback sync of RealTimeDataSync when LiveQuery is unavailable: pulls the team's incremental
 * changes for the user and device, then lets the next sync start.
 */
package unnamed;

public final class SessionTask implements Runnable {
    public final RealTimeDataSync sync;
    public final String userId;
    public final String deviceId;
    public final byte kind;

    public SessionTask(RealTimeDataSync sync, String userId, String deviceId, byte kind) {
        this.sync = sync;
        this.userId = userId;
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            String teamId = sync.currentTeamId;
            if (teamId != null) sync.syncTimeStore.startSync(teamId, userId, deviceId, new SyncResultListener(kind));
        } finally {
            sync.connecting = false;
        }
    }
}
