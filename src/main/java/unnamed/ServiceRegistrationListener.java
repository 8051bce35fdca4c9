/* Reports on the LAN sync screen whether its NSD service registration succeeded. */
package unnamed;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.example.hxhapp.LanSyncActivity;

/**
 * Only a successful or failed registration is reported; unregistration callbacks do nothing.
 */
public final class ServiceRegistrationListener implements NsdManager.RegistrationListener {
    public final LanSyncActivity activity;

    public ServiceRegistrationListener(LanSyncActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceRegistered(NsdServiceInfo info) {
        // The name NSD reports is stored because it can differ from the requested one when the
        // name is already taken on the network.
        activity.serviceName = info.getServiceName();
        // The port shown is the screen's serverPort field.
        activity.showStatus("服务已发布，等待其他设备连接（端口 " + activity.serverPort + "）");
    }

    @Override
    public void onRegistrationFailed(NsdServiceInfo info, int errorCode) {
        activity.showStatus("服务注册失败: " + errorCode);
    }

    @Override
    public void onServiceUnregistered(NsdServiceInfo info) {
    }

    @Override
    public void onUnregistrationFailed(NsdServiceInfo info, int errorCode) {
    }
}
