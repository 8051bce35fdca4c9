/*
 * Reads a stored user ID string from the default shared preferences into a static field at most
 * once per process, using a volatile flag and a write lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/** Loads the analytics user ID from the default shared preferences once. */
public abstract class AnalyticsUserIdStore {
    public static String userId;
    public static final ReentrantReadWriteLock lock;
    public static volatile boolean loaded = false;

    static {
        lock = new ReentrantReadWriteLock();
    }

    public static void loadUserId() {
        // Fast path: once the flag is set, callers return without taking the lock.
        if (loaded) return;
        lock.writeLock().lock();
        try {
            // Checked again under the lock, so threads racing on the first call load only once.
            if (!loaded) {
                HashSet enabledSet = SdkContext.enabledSet;
                CollectionUtils2.ensureInitialized();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(
                        SdkContext.applicationContext);
                // Stays null if the key has never been written.
                userId = prefs.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
                loaded = true;
            }
        } finally {
            lock.writeLock().unlock();
        }
    }
}
