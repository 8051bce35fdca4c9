/*
 * Adapts ParseSyncManager progress callbacks to a SyncResultListener. onSuccess is forwarded as is
 * and onError keeps its message unchanged; onProgress calls never reach the listener.
 */
package unnamed;

import com.example.hxhapp.parse.ParseSyncManager;

public final class SyncProgressAdapter implements ParseSyncManager.SyncProgressCallback {
    public final SyncResultListener listener;

    public SyncProgressAdapter(SyncResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(String message) {
        listener.onError(message);
    }

    // Progress updates are ignored.
    @Override
    public final void onProgress(int progress, int total, String current) {}

    @Override
    public final void onSuccess() {
        listener.onSuccess();
    }
}
