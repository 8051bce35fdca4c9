/* Stand-in for a library callback (renamed) told when a view it watches becomes visible. */
package unnamed;

import android.view.View;

public interface ViewVisibilityHandler {
    void onViewVisible(View view);
}
