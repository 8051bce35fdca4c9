/*
 * Counts activity starts, and on the first start either dispatches ON_RESUME to lifecycleRegistry
 * once or cancels delayedPauseTask on delayHandler.
 */
package unnamed;

import android.os.Handler;

public final class AppLifecycleTracker implements ed4 {
    public static final AppLifecycleTracker INSTANCE = new AppLifecycleTracker();
    public int createdCount;
    public int startedCount;
    public boolean pendingResume = true;
    public boolean pendingPause = true;
    public Handler delayHandler;
    public final hd4 lifecycleRegistry = new hd4(this, true);
    public final PendingLoadTask delayedPauseTask = new PendingLoadTask(this, (byte) 13);
    public final SessionManager2 stopTask = new SessionManager2(this, (byte) 17);

    @Override
    public final LifecycleHandle getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void onActivityStarted() {
        // Only the change from 0 to 1 acts. After the first resume, delayHandler must already be
        // set, since it is used without a null check.
        if (++this.startedCount == 1) {
            if (this.pendingResume) {
                this.lifecycleRegistry.e(LifecycleEvent.ON_RESUME);
                this.pendingResume = false;
                return;
            }
            Handler handler = this.delayHandler;
            handler.removeCallbacks(this.delayedPauseTask);
        }
    }
}
