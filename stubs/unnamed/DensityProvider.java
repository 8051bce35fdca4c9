/* Stand-in for a renamed window-library density source: readDensity(context) gives a context's
 * density; of(context) gives the served display metrics. */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public interface DensityProvider {
    float readDensity(Context context);

    static DisplayMetrics of(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
