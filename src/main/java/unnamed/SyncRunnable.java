/*
 * Small sync steps run on the UI thread or an executor, picked by kind: 6 resets the LAN
 * screen's discover button after discovery stopped, 7 re-enables its server button after the
 * server stopped, 8 ends a discovery that ran too long, and 24 stores a batch whose version the
 * server just assigned.
 */
package unnamed;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.LanSyncActivity;
import com.example.hxhapp.parse.ParseSyncManager;

public final class SyncRunnable implements Runnable {
    public final Object owner;
    public final ProductBatch batch;
    public final byte kind;

    public SyncRunnable(Object owner, byte kind) {
        this(owner, null, kind);
    }

    public SyncRunnable(Object owner, ProductBatch batch, byte kind) {
        this.owner = owner;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 6: {
                LanSyncActivity activity = (LanSyncActivity) owner;
                activity.discoverButton.setText("搜索设备");
                activity.discoverButton.setEnabled(true);
                activity.showStatus("已停止搜索");
                break;
            }
            case 7: {
                LanSyncActivity activity = (LanSyncActivity) owner;
                activity.startServerButton.setEnabled(true);
                activity.showStatus("服务已停止");
                break;
            }
            case 8: {
                LanSyncActivity activity = (LanSyncActivity) owner;
                if (activity.discovering) {
                    activity.stopDiscovery();
                }
                break;
            }
            case 24: {
                ParseSyncManager manager = (ParseSyncManager) owner;
                AppDatabase.getInstance(manager.context).getProductBatchDao().updateItem(batch);
                break;
            }
            default:
                break;
        }
    }
}
