/*
 * Client side of the LAN sync: connects to the chosen device with the typed pairing password,
 * imports its batches and sends this device's, encrypted.
 */
package unnamed;

import android.content.DialogInterface;
import android.net.nsd.NsdServiceInfo;
import android.widget.EditText;

import com.example.hxhapp.LanSyncActivity;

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
        String password = passwordInput.getText() == null ? "" : passwordInput.getText().toString();
        if (password.length() < 6) {
            SnackbarHelper.showShort(activity, "配对密码至少 6 位");
            return;
        }
        activity.showStatus("正在连接 " + name + "…");
        new Thread(() -> {
            try {
                Socket socket = LanSyncActivity.connectSocket(host, service.getPort());
                BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
                activity.handleConnection(socket, reader, writer, password, true);
                activity.showStatus("与 " + name + " 同步完成");
            } catch (Exception e) {
                activity.showStatus("同步失败: " + e.getMessage());
            }
        }, "lan-sync-client").start();
    }
}
