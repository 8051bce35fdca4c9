/*
 * Runs an accepted LAN sync request on its own thread: sends the accept response, then exchanges
 * the batches with the peer (AES-GCM with the pairing password when encrypted, else the plain
 * JSON protocol), and marks the sync done.
 */
package unnamed;

import com.example.hxhapp.LanSyncActivity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SyncWorker implements Runnable {
    public final LanSyncActivity activity;
    public final BufferedWriter writer;
    public final JSONObject response;
    public final Socket socket;
    public final BufferedReader reader;
    public final boolean encrypted;
    public final AtomicBoolean syncDone;

    public SyncWorker(LanSyncActivity activity, BufferedWriter writer, JSONObject response, Socket socket,
                      BufferedReader reader, boolean encrypted, AtomicBoolean syncDone) {
        this.activity = activity;
        this.writer = writer;
        this.response = response;
        this.socket = socket;
        this.reader = reader;
        this.encrypted = encrypted;
        this.syncDone = syncDone;
    }

    @Override
    public final void run() {
        try {
            writer.write(response.toString());
            writer.newLine();
            writer.flush();
            activity.handleConnection(socket, reader, writer, activity.lastStatus, encrypted);
            activity.showStatus("同步完成");
        } catch (Exception e) {
            activity.showStatus("同步失败: " + e.getMessage());
        } finally {
            syncDone.set(true);
        }
    }
}
