/*
 * Asks on the LAN sync screen whether to accept a sync request from another device (marked
 * unverified when it sent no pairing proof). Accepting answers syncResponse accepted=true and runs
 * the encrypted exchange on a background thread; declining answers accepted=false. Either way done is set
 * when the connection is finished.
 */
package unnamed;

import android.app.AlertDialog;
import android.util.Log;

import com.example.hxhapp.LanSyncActivity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs on the UI thread to show the dialog. Each choice starts a new thread, because answer writes
 * to the socket and, on accept, runs ServerRunnable.exchange over the same reader and writer.
 */
public final class SyncRequestPrompt implements Runnable {
    public final LanSyncActivity activity;
    public final boolean verified;
    public final String deviceName;
    public final BufferedWriter writer;
    public final Socket socket;
    public final BufferedReader reader;
    public final AtomicBoolean done;

    public SyncRequestPrompt(LanSyncActivity activity, boolean verified, String deviceName, BufferedWriter writer, Socket socket, BufferedReader reader, AtomicBoolean done) {
        this.activity = activity;
        this.verified = verified;
        this.deviceName = deviceName;
        this.writer = writer;
        this.socket = socket;
        this.reader = reader;
        this.done = done;
    }

    @Override
    public void run() {
        // A screen that is finishing or destroyed cannot show a dialog, so the request is declined
        // automatically rather than left unanswered.
        if (activity.isFinishing() || activity.isDestroyed()) {
            new Thread(() -> answer(false)).start();
            return;
        }
        // For example, a verified peer named Tablet gets the plain request text, while an
        // unverified one also gets the note about the pairing password.
        String message = "设备 " + deviceName + " 请求同步数据" + (verified ? "" : "（未验证配对密码）");
        // Because the dialog is not cancelable, it can only be closed with a button, so the peer
        // always gets an answer.
        new AlertDialog.Builder(activity)
                .setTitle("同步请求")
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("接受", (dialog, which) -> new Thread(() -> answer(true)).start())
                .setNegativeButton("拒绝", (dialog, which) -> new Thread(() -> answer(false)).start())
                .show();
    }

    /**
     * Runs off the UI thread. It sends the response as one newline-ended JSON line and flushes it,
     * so the peer has it before any exchange begins.
     */
    private void answer(boolean accepted) {
        try {
            JSONObject response = new JSONObject();
            response.put("type", "syncResponse");
            response.put("accepted", accepted);
            response.put("deviceName", activity.deviceName);
            writer.write(response.toString());
            writer.newLine();
            writer.flush();
            // Only an accepted request goes on to the exchange, on the same reader and writer; a
            // declined one goes straight to closing.
            if (accepted) {
                ServerRunnable.exchange(activity, reader, writer);
            }
            // The socket is closed here unless the exchange has already closed it.
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (Exception e) {
            // Errors from writing, exchanging or closing are logged and are not rethrown.
            Log.w("LanSyncActivity", "sync request failed", e);
        } finally {
            // Setting done in finally makes it flip even when writing or the exchange throws.
            done.set(true);
        }
    }
}
