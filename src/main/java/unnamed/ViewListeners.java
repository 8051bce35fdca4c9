/*
 * Installs a window-insets listener on a view through ViewCompat.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ViewListeners {
    private ViewListeners() {
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /* The app's own listener: the insets pass through InsetsCompat both ways. */
    public static void setOnApplyWindowInsetsListener(View view, ClickHandler listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> WindowInsetsCompat.toWindowInsetsCompat(
                listener.onApplyWindowInsets(v, InsetsCompat.of(insets.toWindowInsets(), v)).toWindowInsets(), v));
    }
}
