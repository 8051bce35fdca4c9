package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/*
 * Stand-in for the Facebook SDK's crash shield (renamed): an object or class whose code threw is
 * remembered and skipped from then on; the error is logged instead of crashing the app.
 */
public final class CrashGuard {
    public static final Set<Object> crashingObjects = Collections.newSetFromMap(new WeakHashMap<>());
    public static final Set<Object> crashedObjects = crashingObjects;
    public static final Set<Object> disabledClasses = crashingObjects;

    private CrashGuard() {
    }

    public static void handle(Object owner, Throwable error) {
        crashingObjects.add(owner);
        Log.w("CrashGuard", "Disabled after a crash: " + owner, error);
    }

    public static void handleThrowable(Object owner, Throwable error) {
        handle(owner, error);
    }

    public static void report(Object owner, Throwable error) {
        handle(owner, error);
    }
}
