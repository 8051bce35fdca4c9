/* Stand-in for a renamed window-library bounds source: hands on to the served
 * androidx.window WindowMetricsCalculator. */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

import androidx.window.layout.WindowMetricsCalculator;

public final class ExtensionsProvider {
    private static final ExtensionsProvider INSTANCE = new ExtensionsProvider();

    public static ExtensionsProvider get() {
        return INSTANCE;
    }

    public Rect boundsOf(Activity activity) {
        return WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).getBounds();
    }
}
