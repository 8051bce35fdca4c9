/* Stand-in for a renamed window-library interface: window bounds and density for an activity or a context. */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface WindowMetricsSource {
    WindowMetricsResult computeBoundsForActivity(Activity activity, DensityProvider densityProvider);

    WindowMetricsResult computeBoundsForContext(Context context, DensityProvider densityProvider);
}
