/*
 * Dismissing an incoming LAN sync request without an answer: marks it answered and closes the
 * connection off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncCancelListener implements DialogInterface.OnCancelListener {
    public final AtomicBoolean responded;
    public final Socket socket;

    public SyncCancelListener(AtomicBoolean responded, Socket socket) {
        this.responded = responded;
        this.socket = socket;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        responded.set(true);
        new Thread(() -> {
            try {
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException e) {
                Log.w("LanSyncActivity", "关闭socket失败", e);
            }
        }).start();
    }
}
