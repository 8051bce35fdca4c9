/*
 * LiveQuery event handler of RealTimeDataSync, by kind: ProductBatch create (0), update (1),
 * delete (2), enter (3) and leave (4) keep the local table in step; 6 is a new RealTimeNotification,
 * broadcast to RealTimeNotificationReceiver and posted as a system notification (the notification
 * manager's own poll handles it in its turn). Every event marks the channel alive.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.livequery.SubscriptionHandling;

public final class LiveQueryHandler implements SubscriptionHandling.HandleEventCallback<ParseObject> {
    public final RealTimeDataSync sync;
    public final byte kind;

    public LiveQueryHandler(RealTimeDataSync sync, byte kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public void onEvents(ParseQuery<ParseObject> query, SubscriptionHandling.Event event, ParseObject object) {
        sync.markActivity();
        try {
            switch (kind) {
                case 0:
                case 1:
                case 3:
                    sync.scheduleCreate(object);
                    break;
                case 2:
                case 4: {
                    Context context = sync.context;
                    ZipFileRepository dao = AppDatabase.getInstance(context).getProductBatchDao();
                    BatchRecord local = dao.findByObjectId(object.getObjectId());
                    if (local != null) {
                        dao.deleteById(local.getId());
                        CallbackRegistry.getInstance(context).notifyChange(local, 3);
                    }
                    break;
                }
                case 6: {
                    String message = object.getString("message");
                    sync.sendRealTimeBroadcast(object.getString("notificationType"), object.getString("operatorName"),
                            object.getString("productName"), String.valueOf(object.get("quantity")), message);
                    if (message != null && !message.isEmpty()) sync.showNotification(message);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            Log.w("RealTimeDataSyncService", "LiveQuery 事件处理失败: " + e.getMessage());
        }
    }
}
