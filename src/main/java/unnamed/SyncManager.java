/*
 * The app's change-sync registry as LocalBackupTask and the products list see it: the single
 * instance is CallbackRegistry's, which queues changed batch records for upload (enqueue with an
 * operation code, then flush) and keeps the list screens' reload callbacks in callbacks.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

public abstract class SyncManager {
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public static SyncManager getInstance(Context context) {
        return CallbackRegistry.getInstance(context);
    }

    public abstract void enqueue(BatchRecord record, int operation);

    public abstract void flush();
}
