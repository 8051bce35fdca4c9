/*
 * Runs one step of a LAN sync screen, chosen by the byte state fixed at construction. Most states
 * only update the activity's views and must be posted to the UI thread. States 4 and 14 do
 * blocking socket work and must run on a background thread. State 4 is the client path (join
 * Wi-Fi, find the server, connect to port 8888, exchange data) and state 14 is the server path
 * (listen on 8888, accept one client, exchange data). Both report outcomes by posting new
 * instances with other states, or a SyncErrorRunnable, through runOnUiThread, and both always end
 * in closeConnections.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

public final class SyncStateRunnable implements Runnable {
    public final EnhancedLanSyncActivity activity;

    public SyncStateRunnable(EnhancedLanSyncActivity activity, byte state) {
        super();
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EnhancedLanSyncActivity activity = this.activity;
        switch (this.state) {
            case 0: {
                TextView passwordText = activity.passwordText;
                // The password view may be absent, so the masked text is set only when it exists.
                if (passwordText != null) {
                    passwordText.setText(activity.getString(R.string.elan_pwd_masked));
                }
                break;
            }
            case 1:
                activity.updateStatus(activity.getString(R.string.elan_st_detecting_lan));
                break;
            case 2:
                // State 2 returns the controls to idle: both role buttons are usable again and the
                // progress widgets are hidden.
                activity.serverButton.setEnabled(true);
                activity.clientButton.setEnabled(true);
                activity.stepIndicator.setVisibility(View.GONE);
                activity.progressBar.setVisibility(View.GONE);
                activity.cancelButton.setVisibility(View.GONE);
                break;
            case 3:
                activity.updateStatus(activity.getString(R.string.elan_st_detect_failed));
                // After the failure message, resetSyncUi also runs, so state 3 both reports the
                // failure and restores the controls.
                activity.resetSyncUi();
                break;
            case 4:
                // Client side: join the Wi-Fi network, then connect to the server
                try {
                    activity.updateStatus(activity.getString(R.string.elan_st_checking_wifi, activity.wifiSsid));
                    // A result of -1 ends this branch with no further status or dialog, 0 posts
                    // the Wi-Fi failure dialog (state 5), and any other value goes on to the
                    // server search; the finally block still closes connections in every case.
                    int result = activity.connectToWifi(activity.wifiSsid, activity.wifiPassword);
                    if (result != -1) {
                        if (result == 0) {
                            activity.runOnUiThread(new SyncStateRunnable(activity, (byte) 5));
                        } else {
                            // Blocks this worker thread for two seconds before the server lookup,
                            // which is one reason state 4 must never run on the UI thread.
                            Thread.sleep(2000L);
                            activity.updateStatus(activity.getString(R.string.elan_st_finding_server));
                            String host = activity.findServerAddress();
                            // A null or empty lookup result is replaced with the fixed host
                            // literal below instead of failing.
                            if (host == null || host.isEmpty()) {
                                // Fall back to a default server address
                                host = "192.168.49.1";
                            }
                            activity.updateStatus(activity.getString(R.string.elan_st_connecting_server, host));
                            InetAddress address = InetAddress.getByName(host);
                            // isReachable waits up to 5000 ms; a false result is only logged, and
                            // the TCP connect below is still attempted.
                            if (!address.isReachable(5000)) {
                                Log.w("EnhancedLanSync",
                                        "\u670d\u52a1\u5668\u4e0d\u53ef\u8fbe\uff0c\u4f46\u4ecd\u5c1d\u8bd5\u8fde\u63a5...");
                            }
                            Socket socket = new Socket();
                            // Port 8888 must match the ServerSocket opened in state 14; connect
                            // gives up after 10 s, and each later read gives up after 30 s.
                            socket.connect(new InetSocketAddress(address, 8888), 10000);
                            socket.setSoTimeout(30000);
                            activity.updateStatus(activity.getString(R.string.elan_st_connected_server));
                            pv3 streams = activity.openClientStreams(socket);
                            // The casts rely on openClientStreams returning a pair whose a field
                            // holds the reader and whose b field holds the writer; runClientSync
                            // runs to completion on this thread.
                            activity.runClientSync((BufferedReader) streams.a, (BufferedWriter) streams.b);
                        }
                    }
                } catch (SocketTimeoutException e) {
                    // Catches both a connect timeout and a 30 s read timeout raised inside
                    // runClientSync, so either one shows the timeout status.
                    activity.runOnUiThread(new SyncStateRunnable(activity, (byte) 6));
                } catch (ConnectException e) {
                    activity.runOnUiThread(new SyncStateRunnable(activity, (byte) 7));
                } catch (Exception e) {
                    // Any other failure, including a host that cannot be resolved, is handed to
                    // SyncErrorRunnable with code 0.
                    activity.runOnUiThread(new SyncErrorRunnable(activity, e, (byte) 0));
                } finally {
                    // Runs on success, on failure, and on the early -1 and 0 outcomes alike.
                    activity.closeConnections();
                }
                break;
            case 5: {
                activity.updateStatus(activity.getString(R.string.elan_st_wifi_failed));
                // Builds the Wi-Fi failure dialog: the title goes into params.d and the message,
                // which embeds the SSID and password, goes into params.f; listener 11 opens the
                // settings, 12 retries, and the cancel label has no listener.
                z9 builder = new z9(activity, R.style.ModernDialog);
                String title = activity.getString(R.string.elan_wifi_fail_title);
                v9 params = (v9) builder.b;
                params.d = title;
                params.f = activity.getString(R.string.elan_wifi_fail_msg, activity.wifiSsid, activity.wifiPassword);
                builder.o(activity.getString(R.string.elan_btn_open_wifi_settings),
                        new SyncDialogClickListener(activity, (byte) 11));
                builder.n(activity.getString(R.string.elan_btn_retry), new SyncDialogClickListener(activity, (byte) 12));
                builder.m(activity.getString(R.string.dialog_btn_cancel), null);
                aa dialog = builder.c();
                dialog.show();
                activity.trackDialog(dialog);
                break;
            }
            case 6:
                activity.updateStatus(activity.getString(R.string.elan_st_connect_timeout));
                break;
            case 7:
                activity.updateStatus(activity.getString(R.string.elan_st_connect_unreachable));
                break;
            case 8:
                // State 8 starts the client progress from a clean indicator (visible, not failed,
                // zero steps); states 9 and 10 then advance it to 2 and 3 completed steps.
                activity.stepIndicator.setVisibility(View.VISIBLE);
                activity.stepIndicator.setFailed(false);
                activity.stepIndicator.setCompletedSteps(0);
                activity.updateStatus(activity.getString(R.string.elan_st_receiving_server));
                break;
            case 9:
                activity.stepIndicator.setCompletedSteps(2);
                activity.updateStatus(activity.getString(R.string.elan_st_sending_local));
                break;
            case 10:
                activity.stepIndicator.setCompletedSteps(3);
                activity.updateStatus(activity.getString(R.string.elan_st_sync_done));
                // State 10 is the only state that also shows the success toast.
                ToastHelper.show(activity, activity.getString(R.string.elan_sync_success_toast));
                break;
            case 11:
                activity.updateStatus(activity.getString(R.string.elan_st_wifi_connected));
                break;
            case 12:
                activity.updateStatus(activity.getString(R.string.elan_st_lan_unreachable));
                ToastHelper.show(activity, activity.getString(R.string.elan_lan_connect_failed));
                break;
            case 13:
                activity.updateStatus(activity.getString(R.string.elan_st_lan_connected));
                break;
            case 14:
                // Server side: listen for a single client and run the sync with it
                try {
                    // If port 8888 is already bound, this throws and the generic catch below
                    // reports error code 3.
                    activity.serverSocket = new ServerSocket(8888);
                    String ip = EnhancedLanSyncActivity.getLocalIpAddress();
                    activity.showServerAddress(ip);
                    // When no local IP is found, a pending placeholder string takes its place in
                    // the status text.
                    activity.updateStatus(activity.getString(R.string.elan_tcp_started,
                            ip == null || ip.isEmpty() ? activity.getString(R.string.elan_ip_pending) : ip,
                            Integer.valueOf(8888)));
                    // accept waits at most 300000 ms, which is five minutes, and only one client
                    // is accepted per run of this state.
                    activity.serverSocket.setSoTimeout(300000);
                    Socket socket = activity.serverSocket.accept();
                    activity.updateStatus(activity.getString(R.string.elan_st_client_connected,
                            socket.getInetAddress().getHostAddress()));
                    pv3 streams = activity.openServerStreams(socket);
                    // A null stream pair skips the sync, but closeConnections still runs.
                    if (streams != null) {
                        activity.runServerSync((BufferedReader) streams.a, (BufferedWriter) streams.b);
                    }
                } catch (SocketTimeoutException e) {
                    // This timeout is either no client within five minutes or a read timeout
                    // inside runServerSync; both post state 15.
                    Log.e("EnhancedLanSync", "\u7b49\u5f85\u5ba2\u6237\u7aef\u8fde\u63a5\u8d85\u65f6");
                    activity.runOnUiThread(new SyncStateRunnable(activity, (byte) 15));
                } catch (Exception e) {
                    Log.e("EnhancedLanSync", "\u670d\u52a1\u5668\u9519\u8bef", e);
                    // Other server errors go to SyncErrorRunnable with code 3, distinct from the
                    // client path's code 0.
                    activity.runOnUiThread(new SyncErrorRunnable(activity, e, (byte) 3));
                } finally {
                    activity.closeConnections();
                }
                break;
            case 15:
                activity.updateStatus(activity.getString(R.string.elan_st_wait_timeout));
                break;
            case 16:
                // State 16 resets the indicator for the server side the same way state 8 does for
                // the client; state 17 moves it to 2 steps.
                activity.stepIndicator.setVisibility(View.VISIBLE);
                activity.stepIndicator.setFailed(false);
                activity.stepIndicator.setCompletedSteps(0);
                activity.updateStatus(activity.getString(R.string.elan_st_sending_prep));
                break;
            case 17:
                activity.stepIndicator.setCompletedSteps(2);
                activity.updateStatus(activity.getString(R.string.elan_st_receiving_peer));
                break;
            default:
                // Any state without a case, such as 18 or a negative byte, copies infoContent into
                // infoText, and only when the view exists and the content is non-empty.
                if (activity.infoText != null) {
                    String infoContent = activity.infoContent;
                    if (infoContent != null && !infoContent.isEmpty()) {
                        activity.infoText.setText(activity.infoContent);
                    }
                }
        }
    }

    /**
     * Set at construction and never changed, so each instance always runs the same branch of run.
     */
    public final byte state;
}
