/*
 * Resolves a found LAN sync service to its host and port and lists it as "name (host:port)"
 * under its device name, the key the device list's click handler looks up.
 */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.example.hxhapp.LanSyncActivity;

public final class ServiceResolveListener implements NsdManager.ResolveListener {
    public final LanSyncActivity activity;

    public ServiceResolveListener(LanSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResolveFailed(NsdServiceInfo info, int errorCode) {
        activity.showStatus("解析设备失败: " + errorCode);
    }

    @Override
    public void onServiceResolved(NsdServiceInfo info) {
        byte[] raw = info.getAttributes().get("deviceName");
        String name = raw != null ? new String(raw) : info.getServiceName();
        if (name.equals(activity.deviceName) || info.getHost() == null) return;
        activity.runOnUiThread(() -> {
            if (activity.resolvedDevices.put(name, info) == null) {
                activity.deviceAdapter.add(name + " (" + info.getHost().getHostAddress() + ":" + info.getPort() + ")");
                activity.showStatus("发现设备: " + name);
            }
        });
    }
}
