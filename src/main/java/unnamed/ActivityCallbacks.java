/*
 * Routes platform callbacks to the yv1 owner. Window focus changes are written through a
 * MutableValue cast of owner.t.a, and configuration changes go to owner.f. Both memory callbacks
 * call clear on owner.g.a, then call c() on owner.h's a field while holding owner.h's monitor.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

    public final class ActivityCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {

        public final yv1 owner;

        public ActivityCallbacks(yv1 owner) {
            this.owner = owner;
        }

        @Override
        public final void onWindowFocusChanged(boolean hasFocus) {
            ((MutableValue) owner.t.a).setValue(hasFocus);
        }

        @Override
        public final void onConfigurationChanged(Configuration newConfig) {
            owner.f(newConfig);
        }

        // Drops the cached resources.
        @Override
        public final void onLowMemory() {
            owner.g.a.clear();
            q56 cache = owner.h;
            synchronized (cache) {
                cache.a.c();
            }
        }

        @Override
        public final void onTrimMemory(int level) {
            // The level is ignored, so every trim level does the same work as onLowMemory.
            owner.g.a.clear();
            q56 cache = owner.h;
            synchronized (cache) {
                cache.a.c();
            }
        }
    }
