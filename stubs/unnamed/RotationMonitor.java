/*
 * Stand-in for CameraX's display rotation monitor (renamed): its listeners, the orientation
 * sensor listener and the thread and handler it runs on, all under lock.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

public class RotationMonitor {
    public final Object lock = new Object();
    public final HashMap listeners = new HashMap();
    public boolean released;
    public HandlerThread thread;
    public Handler handler;
    public DisplayRotationListener sensorListener;
    public int lastRotation = -1;
}
