/*
 * Server side of the LAN sync: listens on a free port announced through NSD and hands each client
 * to the sync request handshake (SyncTask2 kind 21: pairing proof, the user's accept prompt). Once
 * accepted, exchange sends this device's batches and imports the client's, both encrypted with the
 * key derived from the pairing password.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.LanSyncActivity;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServerRunnable implements Runnable {
    public final LanSyncActivity activity;
    public final byte kind;

    public ServerRunnable(LanSyncActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            ServerSocket serverSocket = new ServerSocket(0);
            activity.serverSocket = serverSocket;
            activity.serverPort = serverSocket.getLocalPort();
            activity.serverRunning.set(true);
            activity.registerService(activity.serverPort);
            activity.showStatus("等待其他设备连接（端口 " + activity.serverPort + "）…");
            while (activity.serverRunning.get() && !serverSocket.isClosed()) {
                Socket socket = serverSocket.accept();
                new Thread(new SyncTask2(activity, socket, new AtomicBoolean(false), (byte) 21), "lan-sync-request").start();
            }
        } catch (Exception e) {
            if (activity.serverRunning.get()) {
                activity.showStatus("服务器异常: " + e.getMessage());
                activity.stopServer();
            }
        }
    }

    public static void exchange(LanSyncActivity activity, BufferedReader reader, BufferedWriter writer) {
        try {
            activity.showStatus("设备已连接，正在同步…");
            EncryptedChannel channel = new EncryptedChannel(BatchDao.deriveKey(activity.lastStatus), (byte) 17);
            AppDatabase db = AppDatabase.getInstance(activity);
            channel.writeEncrypted(LanSyncActivity.toJsonArray(activity.loadProducts(db)), writer);
            JSONArray remote = channel.readEncrypted(reader);
            activity.importRemoteData(remote);
            activity.showStatus("同步完成");
        } catch (Exception e) {
            activity.showStatus("同步失败: " + e.getMessage());
        }
    }
}
