/*
 * Activity lifecycle observer in two roles. Built with the HXHApplication it tracks the current
 * activity and whether the app is in the foreground, and offers the prompt on resume. Built with
 * another activity it records whether that activity has started or been destroyed while it is
 * being recreated.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.example.hxhapp.HXHApplication;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Object owner;
    public Object token;
    public boolean started;
    public boolean destroyed;
    public int startedCount;

    public LifecycleCallbacks(Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (owner instanceof HXHApplication) {
            startedCount++;
            HXHApplication.appInForeground = true;
        } else if (activity == owner) {
            started = true;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if (owner instanceof HXHApplication) {
            HXHApplication app = (HXHApplication) owner;
            app.currentActivity = activity;
            HXHApplication.appInForeground = true;
            app.maybeShowAd(activity);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (owner instanceof HXHApplication && startedCount > 0 && --startedCount == 0) {
            HXHApplication.appInForeground = false;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        if (owner instanceof HXHApplication) {
            HXHApplication app = (HXHApplication) owner;
            if (app.currentActivity == activity) app.currentActivity = null;
        } else if (activity == owner) {
            destroyed = true;
        }
    }
}
