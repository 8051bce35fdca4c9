/*
 * The server side of an accepted LAN sync, in the background: exchanges the batches with the peer
 * over the open connection (encrypted or plain) and reports the outcome on the sync screen.
 */
package unnamed;

import android.os.AsyncTask;

import com.example.hxhapp.LanSyncActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.Socket;

public final class ServerSyncTask extends AsyncTask<Void, Void, String> {
    public final LanSyncActivity activity;
    public final Socket socket;
    public final boolean encrypted;
    public final BufferedWriter writer;
    public final BufferedReader reader;

    public ServerSyncTask(LanSyncActivity activity, Socket socket, boolean encrypted, BufferedWriter writer, BufferedReader reader) {
        this.activity = activity;
        this.socket = socket;
        this.encrypted = encrypted;
        this.writer = writer;
        this.reader = reader;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            activity.handleConnection(socket, reader, writer, activity.lastStatus, encrypted);
            return null;
        } catch (Exception e) {
            return e.getMessage() == null ? e.toString() : e.getMessage();
        }
    }

    @Override
    protected void onPostExecute(String error) {
        activity.showStatus(error == null ? "同步完成" : "同步失败: " + error);
    }
}
