/*
 * Stand-in for AndroidX WindowInsetsControllerCompat (renamed): sets
 * light or dark status and navigation bar icons, handing on to WindowInsetsControllerCompat; the
 * subclasses stand for its per-API-level implementations.
 */
package unnamed;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public abstract class InsetsControllerBase {
    public final Window window;
    public final SoftKeyboardController keyboardController;
    private final WindowInsetsControllerCompat compat;

    protected InsetsControllerBase(Window window, SoftKeyboardController keyboardController) {
        this.window = window;
        this.keyboardController = keyboardController;
        this.compat = new WindowInsetsControllerCompat(window, window.getDecorView());
    }

    public void setAppearanceLightStatusBars(boolean light) {
        compat.setAppearanceLightStatusBars(light);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        compat.setAppearanceLightNavigationBars(light);
    }
}
