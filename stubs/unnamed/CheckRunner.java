package unnamed;

import android.app.Application;

/* Stand-in for ActivityRecreator's clean-up (renamed): unregisters the lifecycle callbacks. */
public final class CheckRunner implements Runnable {
    public final Application application;
    public final LifecycleCallbacks callbacks;
    public final byte kind;

    public CheckRunner(Application application, LifecycleCallbacks callbacks, byte kind) {
        this.application = application;
        this.callbacks = callbacks;
        this.kind = kind;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
