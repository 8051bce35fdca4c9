/*
 * Runs one connection or status step for the LAN sync screen, chosen by the action byte. Actions 0
 * and 1 do blocking network work: a reachability probe, or a socket connect to port 8888 followed
 * by a full data sync. They report back by posting runnables to the activity's UI thread. Actions
 * 2 to 5 and the default case change views directly, so they must themselves run on the UI thread.
 * Case 1 relies on this by posting a new task with action 4 to show its progress.
 */
package unnamed;

import android.util.Log;

import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.SecureRandom;

/**
 * 负责处理所有可能产生阻塞或状态变更的后台连接与配置任务。
 */
public final class ConnectionTask implements Runnable {
    public final byte action ;
    public final EnhancedLanSyncActivity activity ;
    public final String address ;

    public ConnectionTask (EnhancedLanSyncActivity syncActivity, String targetAddress, byte actionType)
    {
         super ();
        action = actionType;
        activity = syncActivity;
        address  = targetAddress;
    }

    public final void run()
{
        byte actionType = action;
        String label = "";
        boolean mTracing = false;
        String host = address;
        EnhancedLanSyncActivity syncActivity = activity;
        SecureRandom random;
        // The action byte selects the work; any value other than 0 to 5 falls to the default case.
        switch ( actionType)
        {
        case 0:
            random = EnhancedLanSyncActivity.secureRandom;
        {
            try
            {
                // The probe runs only for a non-empty host on the same subnet. Otherwise an
                // UpdateTask is still posted, with false and an empty label.
                if ( host != null && !host.isEmpty() && EnhancedLanSyncActivity.isSameSubnet( host ))
                {
                    activity.runOnUiThread( new SyncStateRunnable( activity , (byte)1));
                    boolean reachable = false;
                    // A lookup or probe exception is swallowed and counts as unreachable. Only a
                    // host that answers within 2000 ms gets the direct-LAN label and a true flag.
                    try {
                        reachable = InetAddress.getByName( host ).isReachable( 2000 );
                    } catch (Exception e) {}
                    if ( reachable )
                    {
                        label = "局域网直连";
                        mTracing = true;
                    }
                }
                activity.runOnUiThread( new UpdateTask( activity, mTracing , label , host ));
            }
            catch(Exception e)
            {
                Log.e("EnhancedLanSync", "检测网络连接失败", e);
                activity.runOnUiThread(new SyncStateRunnable(activity, (byte) 3));
            }
        }
        break;


        case 1: // '\001'
            random = EnhancedLanSyncActivity.secureRandom;
            try
            {
                // Shows the "connecting host:8888" status through action 4 before the slow probe
                // starts.
                activity.runOnUiThread(new ConnectionTask( activity, host, (byte) 4 ));
                boolean flag4 = false;

                try
                {
                    // The longer 3000 ms probe gates the connect. An unreachable host ends with
                    // state 12 and no socket is opened.
                    flag4 = InetAddress.getByName(host).isReachable(3000);
                }
                catch (Exception erd){}

                if(!flag4) {
                    activity.runOnUiThread(new SyncStateRunnable(activity, (byte) 12));
                }
                else {
                    final Socket finalTempSocket = new Socket();
                    // Connect allows up to 10 s; state 13 is posted only once the socket is
                    // connected. The sync then runs on this background thread over the client
                    // streams.
                    finalTempSocket.connect(new InetSocketAddress(host, 8888), 10000);
                    activity.runOnUiThread(new SyncStateRunnable(activity, (byte)13));
                    SocketStreams streams = activity.connectAsClient(finalTempSocket);
                    activity.syncDataWithPeer((BufferedReader) streams.reader, (BufferedWriter) streams.writer);
                }
            }catch(Exception e)
            {
                    Log.e("EnhancedLanSync", "局域网连接失败", e);
                    activity.runOnUiThread(new ErrorRunnable(activity, e, (byte) 1));
            }
            break;

        case 2: // '\002'
            random = EnhancedLanSyncActivity.secureRandom;
            activity.showStatus(activity.getString(R.string.elan_st_wifi_connected_ssid, new Object[]{
                host
            }));
            break;

        case 3: // '\003'
            random = EnhancedLanSyncActivity.secureRandom;
            activity.showStatus(activity.getString(R.string.elan_st_manual_wifi_needed));
            // The message embeds host. The positive button is wired to action 15, and the negative
            // button has no listener.
            AlertDialogBuilder builder = new AlertDialogBuilder(activity, R.style.ModernDialog);
            String title = activity.getString(R.string.elan_manual_title);
            DialogParams params = (DialogParams) builder.params;
            params.title = title;
            params.message = activity.getString(R.string.elan_manual_msg, new Object[]{
                host
            });
            builder.setPositiveButton(activity.getString(R.string.elan_btn_copy_pwd_plain), new ButtonClickListener(activity, (byte)15));
            builder.setNegativeButton(activity.getString(R.string.dialog_btn_cancel), null);
            InviteDialog dialog = builder.create();
            dialog.show();
            // Buttons are styled only after show().
            activity.styleDialogButtons(dialog);
            break;

        case 4: // '\004'
            random = EnhancedLanSyncActivity.secureRandom;
            activity.showStatus(activity.getString(R.string.elan_st_connecting_addr, new Object[] {
                 host,
                Integer.valueOf(8888)
            }));
            break;

        case 5: // '\005'
            random = EnhancedLanSyncActivity.secureRandom;
            activity.showStatus(activity.getString(R.string.elan_st_auth_failed, new Object[] {
                host
            }));
            break;

        default:
            random = EnhancedLanSyncActivity.secureRandom;
            // Here host is treated as free text: it is stored as the pending note and shown as the
            // status text.
            activity.pendingNote = host;
            activity.statusTextView.setText(host);
            break;
        }
    }
}
