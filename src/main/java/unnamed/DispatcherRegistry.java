/* Handlers registered by message code; its MessageDispatchHandler (kind 4) routes each message to one. */
package unnamed;

import android.os.Looper;
import android.util.SparseArray;

public final class DispatcherRegistry {
    public final SparseArray<Updatable> handlers = new SparseArray<>();
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, Looper.getMainLooper(), (byte) 4);

    public void register(int what, Updatable updatable) {
        handlers.put(what, updatable);
    }
}
