/*
 * Stand-in for CameraX's internal process-wide camera holder (its fields are private in the
 * served camera-core): init state, scheduler handler, listeners, shutdown future and the parts
 * that shutdown releases.
 */
package unnamed;

import android.os.Handler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import kotlin.Lazy;

public final class CameraController2 {
    /** A part of the camera stack that is shut down with it. */
    public interface Part {
        void shutdown();
    }

    public final Object lock = new Object();
    public int state;
    public Handler handler;
    public Executor executor;
    public final List<Object> listeners = new CopyOnWriteArrayList<>();
    public CameraRegistry cameraRegistry;
    public Part sessionTracker;
    public Lazy rotationMonitor;
    public Future pendingInit;
    public Object pendingResult;
    public FutureResult shutdownFuture;

    /** Cancels a pending initialisation, if any. */
    public static void cancelPending(Future pending) {
        if (pending != null) {
            pending.cancel(true);
        }
    }
}
