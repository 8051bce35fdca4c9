/*
 * Tells the user on the UI thread that a real-time batch sync (kind 1: an operation, 0: a
 * modification) failed and was queued for a later retry.
 */
package unnamed;

public final class SyncErrorNotice implements Runnable {
    public final RealTimeProductSync sync;
    public final byte kind;

    public SyncErrorNotice(RealTimeProductSync sync, byte kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public void run() {
        String what = kind == 1 ? "批次操作" : "批次修改";
        ToastHelper.get().show(sync.context, what + "同步失败，已加入离线队列");
    }
}
