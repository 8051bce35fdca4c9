/* Hides a view (gone), if there is one. */
package unnamed;

import android.view.View;

public final class ViewVisibility {
    private ViewVisibility() {
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }
}
