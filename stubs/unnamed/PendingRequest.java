/*
 * Stand-in for a Play services messenger IPC request awaiting its reply (renamed in this app):
 * the reply Bundle goes to callback, a failure to fail.
 */
package unnamed;

import android.os.Bundle;

public class PendingRequest {
    /** Receives the reply or the failure. */
    public interface Callback {
        void onResult(Bundle data);

        void onError(Exception error);
    }

    public final int id;
    public final Callback callback;

    public PendingRequest(int id, Callback callback) {
        this.id = id;
        this.callback = callback;
    }

    public void fail(RequestError error) {
        callback.onError(error);
    }
}
