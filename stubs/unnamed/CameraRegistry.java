/*
 * Stand-in for CameraX's CameraRepository (renamed): the cameras by id, those being released,
 * the future of the de-initialisation and its completer, all under lock; and camera listeners.
 */
package unnamed;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class CameraRegistry {
    public final Object lock = new Object();
    public final LinkedHashMap cameras = new LinkedHashMap();
    public final Set releasing = new HashSet();
    public AsyncResult deinitFuture;
    public FutureCompleter deinitCompleter;
    public final CopyOnWriteArrayList<Object[]> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Object listener, Executor executor) {
        listeners.add(new Object[]{listener, executor});
    }
}
