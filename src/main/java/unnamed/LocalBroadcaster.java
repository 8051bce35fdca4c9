/*
 * In-process broadcasts (the part of a local broadcast manager the app uses): receivers register
 * with an intent filter; queued broadcasts are delivered on the main thread by
 * MessageDispatchHandler.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A process-wide singleton that keeps a map from each receiver to its filters, a pending list, and
 * a handler bound to the main looper. Both register and unregister lock the map while they change
 * it.
 */
public final class LocalBroadcaster {
    private static LocalBroadcaster instance;

    public final Context appContext;
    public final HashMap<BroadcastReceiver, ArrayList<IntentFilter>> receivers = new HashMap<>();
    public final ArrayList pending = new ArrayList();
    public final MessageDispatchHandler handler;

    private LocalBroadcaster(Context context) {
        this.appContext = context;
        this.handler = new MessageDispatchHandler(this, Looper.getMainLooper(), (byte) 2);
    }

    public static synchronized LocalBroadcaster getInstance(Context context) {
        if (instance == null) {
            // Only the application context is stored, so the singleton never holds on to an
            // activity that passed itself in.
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    public final void register(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized (receivers) {
            ArrayList<IntentFilter> filters = receivers.get(receiver);
            if (filters == null) {
                filters = new ArrayList<>();
                receivers.put(receiver, filters);
            }
            // A receiver that registers twice keeps both filters in order, so two calls leave a
            // list of two.
            filters.add(filter);
        }
    }

    public final void unregister(BroadcastReceiver receiver) {
        synchronized (receivers) {
            // This removes all of the receiver's filters at once; removing a receiver that was
            // never registered changes nothing.
            receivers.remove(receiver);
        }
    }
}
