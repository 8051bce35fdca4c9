/* Stand-in for AndroidX ViewCompat.setOnApplyWindowInsetsListener (renamed): installs a window insets listener on a view. */
package unnamed;

import android.view.View;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void setInsetsListener(View view, ClickHandler listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            InsetsCompat result = listener.onApplyWindowInsets(v, InsetsCompat.of(insets, v));
            return result == null ? insets : result.platform;
        });
    }
}
