/* Stand-in for a renamed window-library density source: of(context) gives the served display metrics. */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

public interface DensityProvider {
    static DisplayMetrics of(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
