/*
 * The app's batch-change notifier, one per process: changed batch records are queued with their
 * operation (1 added, 2 changed), and flushing them, or a plain trigger, runs the list screens'
 * reload callbacks on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRegistry extends SyncManager {
    private static volatile CallbackRegistry instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final List<KeyValuePair> pending = new ArrayList<>();

    private CallbackRegistry() {
    }

    public static CallbackRegistry getInstance(Context context) {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public void enqueue(BatchRecord record, int operation) {
        synchronized (pending) {
            pending.add(new KeyValuePair(record, operation));
        }
    }

    @Override
    public void flush() {
        boolean any;
        synchronized (pending) {
            any = !pending.isEmpty();
            pending.clear();
        }
        if (any) {
            trigger();
        }
    }

    public void notifyChange(BatchRecord record, int operation) {
        enqueue(record, operation);
        flush();
    }

    public void dispatch(BatchRecord record, int operation) {
        notifyChange(record, operation);
    }

    /* Runs every registered reload callback on the main thread. */
    public void trigger() {
        mainHandler.post(() -> {
            for (Object callback : callbacks.values()) {
                if (callback instanceof Runnable) {
                    ((Runnable) callback).run();
                }
            }
        });
    }
}
