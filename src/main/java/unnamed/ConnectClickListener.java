/*
 * Client side of the LAN sync: connects to the chosen device, asks to sync (v3: answers the
 * server's challenge with a proof of the typed pairing password), and once accepted imports its
 * batches and sends this device's, encrypted.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.nsd.NsdServiceInfo;
import android.widget.EditText;

import com.example.hxhapp.LanSyncActivity;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public final class ConnectClickListener implements DialogInterface.OnClickListener {
    public final LanSyncActivity activity;
    public final EditText passwordInput;
    public final NsdServiceInfo service;
    public final InetAddress host;
    public final String name;
    public final byte kind;

    public ConnectClickListener(LanSyncActivity activity, EditText passwordInput, NsdServiceInfo service, InetAddress host, String name, byte kind) {
        this.activity = activity;
        this.passwordInput = passwordInput;
        this.service = service;
        this.host = host;
        this.name = name;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A null text counts as empty, so it fails the length check below like any short entry.
        String password = passwordInput.getText() == null ? "" : passwordInput.getText().toString();
        // The six-character minimum is checked on the calling thread before any socket is opened.
        // A shorter password shows a snackbar and does nothing else.
        if (password.length() < 6) {
            SnackbarHelper.showShort(activity, "配对密码至少 6 位");
            return;
        }
        activity.showStatus("正在连接 " + name + "…");
        // All socket work runs on a new thread named for the client side, because Android does not
        // allow network I/O on the main thread.
        new Thread(() -> {
            Socket socket = null;
            try {
                socket = LanSyncActivity.connectSocket(host, service.getPort());
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
                // The handshake is fixed: the request with device name and protocol v3, then one
                // challenge message, then a message holding only the proof computed from the typed
                // password and that challenge.
                send(writer, new JSONObject().put("type", "syncRequest").put("deviceName", activity.deviceName).put("proto", "v3"));
                // If the challenge message is not JSON or has no "challenge" key, the exception
                // goes to the catch below and the socket is closed.
                JSONObject challenge = new JSONObject(LanSyncActivity.readMessage(reader));
                send(writer, new JSONObject().put("pwdProof", LanSyncActivity.computeProof(password, challenge.getString("challenge"))));
                JSONObject response = new JSONObject(LanSyncActivity.readMessage(reader));
                // With no "accepted" key this counts as a refusal. Without a "reason" the default
                // refusal text is shown.
                if (!response.optBoolean("accepted")) {
                    socket.close();
                    activity.showStatus("同步失败: " + response.optString("reason", "对方拒绝了同步请求"));
                    return;
                }
                // The open socket, reader, writer and password are handed over. The completion
                // status appears only if handleConnection returns without throwing.
                activity.handleConnection(socket, reader, writer, password, true);
                activity.showStatus("与 " + name + " 同步完成");
            } catch (Exception e) {
                // Any failure after the socket exists closes it. A failing close is swallowed so
                // the status is still shown. A null exception message shows as "null".
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (java.io.IOException ignored) {
                    }
                }
                activity.showStatus("同步失败: " + e.getMessage());
            }
        }, "lan-sync-client").start();
    }

    /**
     * Every message is one JSON text followed by a newline. Flushing at once matters because the
     * caller then blocks reading the reply, and a buffered request would never reach the peer.
     */
    private static void send(BufferedWriter writer, JSONObject message) throws java.io.IOException {
        writer.write(message.toString());
        writer.newLine();
        writer.flush();
    }
}
