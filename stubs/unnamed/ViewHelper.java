/* Stand-in for Material's view helper: attaches a click action to a row view. */
package unnamed;

import android.view.View;

public final class ViewHelper {
    private ViewHelper() {
    }

    public static void setOnClickAction(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}
