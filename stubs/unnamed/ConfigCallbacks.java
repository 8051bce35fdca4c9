/*
 * Stand-in for Compose UI's component callbacks of the graphics context under the name the app
 * uses; the layers keep no caches that memory trimming would free.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class ConfigCallbacks implements ComponentCallbacks2 {
    public int lastTrimLevel;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
        lastTrimLevel = TRIM_MEMORY_COMPLETE;
    }

    @Override
    public final void onTrimMemory(int level) {
        lastTrimLevel = level;
    }
}
