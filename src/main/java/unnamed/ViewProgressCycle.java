/*
 * Applies an animated progress value to a view: MotionLayout gets setProgress directly, and other
 * views get a setProgress(float) method found by reflection. A view lacking that method sets
 * progressUnsupported, after which the reflective path is skipped and false is returned.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ViewProgressCycle extends TimeCycleBase {

    /**
     * Set once and never cleared, so one missing method disables progress for every later call.
     */
    public boolean progressUnsupported;

    @Override
    public final boolean setProgressOnView(float progress, long time, View view, ButtonTag attrs) {
        Method method;

        if(view instanceof MotionLayout) {
            ((MotionLayout) view).setProgress(this.computeValue(progress, time, view, attrs));
            // Value comes from computeValue, and the cycle's continueCycle flag is reported back
            // unchanged.
            return this.continueCycle;
        }

        // Other views are driven through a reflective setProgress(float), looked up until it is found missing.
        if(!this.progressUnsupported) {
            method = null;
            try {
                // The lookup repeats on each call, since the found Method is not kept.
                method = view.getClass().getMethod("setProgress", Float.TYPE);
            } catch(NoSuchMethodException e) {
                this.progressUnsupported = true;
            }

            Method setter = method;
            if(setter == null) {
                // Only the call that finds the method missing still returns continueCycle; later
                // calls fall through and return false.
                return this.continueCycle;
            }

            try {
                setter.invoke(view, this.computeValue(progress, time, view, attrs));
            }
            catch(IllegalAccessException e) {
                // Access and invocation failures are logged but leave progressUnsupported unset,
                // so the next call tries again.
                Log.e("ViewTimeCycle", "unable to setProgress", e);
                return this.continueCycle;
            }
            catch(InvocationTargetException e) {
                Log.e("ViewTimeCycle", "unable to setProgress", e);
                return this.continueCycle;
            }
            return this.continueCycle;
        }

        // Reached only after progressUnsupported is set for a view that is not a MotionLayout.
        return false;
    }
}
