/* Stand-in for the WindowInsetsControllerCompat implementation for releases before Android 11. */
package unnamed;

import android.view.Window;

public final class InsetsControllerLegacy extends InsetsControllerBase {
    public InsetsControllerLegacy(Window window, SoftKeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
