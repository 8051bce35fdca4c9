/*
 * Lets the activity draw behind the system bars (edge to edge).
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class WindowStyler {
    private WindowStyler() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean fits) {
        WindowCompat.setDecorFitsSystemWindows(window, fits);
    }
}
