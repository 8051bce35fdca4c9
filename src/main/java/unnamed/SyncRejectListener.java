/*
 * The "reject" button of an incoming LAN sync request: sends the refusal to the peer off the UI
 * thread (SyncTaskRunnable type 1), which then closes the connection.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.example.hxhapp.LanSyncActivity;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * When the user declines a sync request, builds a syncResponse with accepted=false that carries
 * this device's own name, then hands it to a background SyncTaskRunnable with the peer's writer,
 * name, socket and the shared responded flag.
 */
public final class SyncRejectListener implements DialogInterface.OnClickListener {
    public final LanSyncActivity activity;
    public final BufferedWriter writer;
    public final String deviceName;
    public final AtomicBoolean responded;
    public final Socket socket;

    public SyncRejectListener(LanSyncActivity activity, BufferedWriter writer, String deviceName, AtomicBoolean responded, Socket socket) {
        this.activity = activity;
        this.writer = writer;
        this.deviceName = deviceName;
        this.responded = responded;
        this.socket = socket;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "syncResponse");
            response.put("accepted", false);
            response.put("deviceName", activity.deviceName);
            // The write is started on a new thread because onClick runs on the UI thread, and
            // Android does not allow socket I/O there.
            new Thread(new SyncTaskRunnable(activity, writer, response, deviceName, responded, socket, (byte) 1)).start();
        } catch (Exception e) {
            Log.w("LanSyncActivity", "发送拒绝响应失败", e);
            // If the response could not be built or handed off, responded is still set to true so
            // the request counts as answered, and the socket is closed here.
            responded.set(true);
            try {
                // The null and isClosed checks keep this close from acting on a socket that is
                // missing or already shut.
                if (socket != null && !socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException closeError) {
                Log.w("LanSyncActivity", "关闭socket失败", closeError);
            }
        }
    }
}
