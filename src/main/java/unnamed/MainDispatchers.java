/*
 * Picks one dispatcher at class load. It uses ea2.k unless the kotlinx.coroutines.main.delay
 * property parses as true; in that case it takes IoDispatcherHolder.a, falling back to ea2.k when
 * that is null.
 */
package unnamed;

public abstract class MainDispatchers {
    public static final vc2 mainDispatcher;

    static {
        boolean z = true;
        int i = c47.a;
        String mainDelay = null;
        try {
            mainDelay = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException e) {
            // property not readable; keep the default
        }
        if (mainDelay != null) {
            // parseBoolean is true only for "true" in any case, so values such as "yes" or "1"
            // leave z true and select ea2.k.
            z = !Boolean.parseBoolean(mainDelay);
        }
        vc2 dispatcher;
        if (z) {
            dispatcher = ea2.k;
        } else {
            eb2 defaultScheduler = fg2.a;
            gk3 loaded = IoDispatcherHolder.a;
            dispatcher = loaded;
            gk3 immediate = loaded != null ? loaded.f : null;
            if (dispatcher == null) {
                dispatcher = ea2.k;
            }
        }
        mainDispatcher = dispatcher;
    }
}
