/*
 * Hands out one ReentrantLock per id string, shared through the static LOCKS_BY_NAME map by every
 * handle created with that id, and optionally a CaptureListener whose path is the id plus ".lck".
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLockHandle {
    public static final ConnectionSpecHolder LOCK_MONITOR = new ConnectionSpecHolder((byte) 14);
    public static final LinkedHashMap LOCKS_BY_NAME = new LinkedHashMap();
    public final ReentrantLock lock;
    public final CaptureListener lockFile;

    public FileLockHandle(String id, boolean lockFile) {
        ReentrantLock reentrantLock;
        // Lookup and insertion run under LOCK_MONITOR, so two handles built at the same time for
        // one id receive the same lock.
        synchronized (LOCK_MONITOR) {
            LinkedHashMap locksByName = LOCKS_BY_NAME;
            Object obj = locksByName.get(id);
            if (obj == null) {
                obj = new ReentrantLock();
                locksByName.put(id, obj);
            }
            reentrantLock = (ReentrantLock) obj;
        }
        this.lock = reentrantLock;
        CaptureListener captureListener = null;
        if (lockFile) {
            captureListener = new CaptureListener();
            // For the id "data" the path becomes "data.lck"; when lockFile is false, the field
            // stays null.
            captureListener.path = id.concat(".lck");
        }
        this.lockFile = captureListener;
    }
}
