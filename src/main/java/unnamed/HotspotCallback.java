/*
 * Receives the local-only hotspot of the LAN sync host: once started it hands the SSID and
 * password to the screen (SyncTask2 step 16) on the main thread and keeps the reservation open;
 * a failure is reported through the hotspot manager's listener.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.SoftApConfiguration;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.example.hxhapp.R;

public final class HotspotCallback extends WifiManager.LocalOnlyHotspotCallback {
    public final BatchDao hotspotManager;
    public WifiManager.LocalOnlyHotspotReservation reservation;

    public HotspotCallback(BatchDao hotspotManager) {
        this.hotspotManager = hotspotManager;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onStarted(WifiManager.LocalOnlyHotspotReservation reservation) {
        this.reservation = reservation;
        String ssid = null;
        String password = null;
        if (Build.VERSION.SDK_INT >= 30) {
            SoftApConfiguration config = reservation.getSoftApConfiguration();
            ssid = config.getSsid();
            password = config.getPassphrase();
        } else {
            WifiConfiguration config = reservation.getWifiConfiguration();
            if (config != null) {
                ssid = config.SSID;
                password = config.preSharedKey;
            }
        }
        new Handler(Looper.getMainLooper()).post(new SyncTask2(hotspotManager.listener, ssid, password, (byte) 16));
    }

    @Override
    public void onFailed(int reason) {
        Context context = (Context) hotspotManager.context;
        ((ProgressAdapter) hotspotManager.listener).reportError(context.getString(R.string.sync_hs_start_failed_fmt, String.valueOf(reason)));
    }
}
