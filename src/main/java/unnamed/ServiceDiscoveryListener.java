/*
 * NSD discovery of the LAN sync screen: resolves each HXHApp service found (one resolve at a time
 * through the screen's resolve listener), drops lost ones from the list, and stops the search
 * after a minute.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.example.hxhapp.LanSyncActivity;

/**
 * NsdManager calls these methods. The state they share lives on the activity: foundServices is
 * changed under its own monitor, resolvedDevices and deviceAdapter are changed on the UI thread,
 * and timeoutTask runs on uiHandler.
 */
public final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
    public final LanSyncActivity activity;

    public ServiceDiscoveryListener(LanSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDiscoveryStarted(String serviceType) {
        // Removing before posting leaves at most one pending timeout, so after a restart the 60000
        // ms (one minute) window counts from the latest start.
        activity.uiHandler.removeCallbacks(activity.timeoutTask);
        activity.uiHandler.postDelayed(activity.timeoutTask, 60000L);
    }

    @Override
    public void onServiceFound(NsdServiceInfo info) {
        // Services with no name, or without the "HXHApp_" prefix, are ignored; "HXHApp_desk1"
        // passes and "printer" does not.
        if (info.getServiceName() == null || !info.getServiceName().startsWith("HXHApp_")) return;
        synchronized (activity.foundServices) {
            activity.foundServices.add(info);
        }
        try {
            // Each service gets its own resolve listener. If resolveService throws, only a status
            // is shown and the service stays in foundServices.
            activity.nsdManager.resolveService(info, new ServiceResolveListener(activity));
        } catch (Exception e) {
            activity.showStatus("解析设备失败: " + e.getMessage());
        }
    }

    @Override
    public void onServiceLost(NsdServiceInfo info) {
        // Removal runs on the UI thread because it edits resolvedDevices and the adapter, which
        // the resolve listener also writes there.
        activity.runOnUiThread(() -> {
            String lost = info.getServiceName();
            // resolvedDevices is keyed by device name, not service name, so every entry is scanned
            // and matched on its stored service name; removing through the iterator keeps the loop
            // valid.
            for (java.util.Iterator<java.util.Map.Entry<String, NsdServiceInfo>> it = activity.resolvedDevices.entrySet().iterator(); it.hasNext(); ) {
                java.util.Map.Entry<String, NsdServiceInfo> e = it.next();
                if (e.getValue().getServiceName().equals(lost)) {
                    // Adapter rows read "name (host:port)". Walking backwards keeps the indices
                    // valid while removing, and matching on "name (" spares other devices: "desk2
                    // (..." does not start with "desk (".
                    for (int i = activity.deviceAdapter.getCount() - 1; i >= 0; i--) {
                        String item = activity.deviceAdapter.getItem(i);
                        if (item != null && item.startsWith(e.getKey() + " (")) activity.deviceAdapter.remove(item);
                    }
                    it.remove();
                }
            }
        });
    }

    @Override
    public void onDiscoveryStopped(String serviceType) {
        // Once the search has stopped, the pending one-minute timeout is cancelled.
        activity.uiHandler.removeCallbacks(activity.timeoutTask);
    }

    @Override
    public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        activity.showStatus("搜索启动失败: " + errorCode);
        // A failed start also ends the search through the screen's stopDiscovery.
        activity.stopDiscovery();
    }

    @Override
    public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        activity.showStatus("停止搜索失败: " + errorCode);
    }
}
