/*
 * Computes window bounds and density along two paths. The activity path asks the
 * ExtensionsProvider for the activity's bounds and takes density from the DensityProvider passed
 * in, while the context path reads both from a WindowManager's current window metrics. The two
 * static instances are of the same class and behave identically.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements DensityProvider, WindowMetricsSource {
    public static final WindowMetricsCalculator activityInstance = new WindowMetricsCalculator();
    public static final WindowMetricsCalculator contextInstance = new WindowMetricsCalculator();

    @Override
    public WindowMetricsResult computeBoundsForActivity(Activity activity, DensityProvider densityProvider) {
        ExtensionsHolder.companion.getClass();
        Rect bounds = ExtensionsProvider.get().boundsOf(activity);
        WindowBounds windowBounds = new WindowBounds(bounds);
        float density = densityProvider.readDensity(activity);
        return new WindowMetricsResult(windowBounds, density);
    }

    @Override
    public float readDensity(Context context) {
        return context.getSystemService(WindowManager.class).getCurrentWindowMetrics().getDensity();
    }

    @Override
    public WindowMetricsResult computeBoundsForContext(Context context, DensityProvider densityProvider) {
        // A context that is not a UI context falls back to the WindowManager of its application
        // context.
        WindowManager windowManager = context.isUiContext() ? context.getSystemService(WindowManager.class) : context.getApplicationContext().getSystemService(WindowManager.class);
        return new WindowMetricsResult(Objects.requireNonNull(windowManager.getCurrentWindowMetrics().getBounds()), windowManager.getCurrentWindowMetrics().getDensity());
    }
}
