/*
 * Two roles in one class: a decoded scan (barcode plus expiration and production dates), and the
 * shared debounce scheduler of the team screen (a main-thread handler, its pending tasks and
 * their last run times).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

public final class SyncScheduler {
    public static SyncScheduler instance;

    public Object code;
    public Object expirationDate;
    public Object productionDate;
    public Object handler;
    public Object pendingTasks;
    public Object lastRunTimes;

    public SyncScheduler(String code, String expirationDate, String productionDate) {
        this.code = code;
        this.expirationDate = expirationDate;
        this.productionDate = productionDate;
    }

    public SyncScheduler(byte kind) {
        this.handler = new Handler(Looper.getMainLooper());
        this.pendingTasks = new ConcurrentHashMap<String, Runnable>();
        this.lastRunTimes = new ConcurrentHashMap<String, Long>();
    }
}
