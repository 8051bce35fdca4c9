/* Stand-in for the WindowInsetsControllerCompat implementation for Android 11 to 14. */
package unnamed;

import android.view.Window;

public final class InsetsControllerApi30 extends InsetsControllerBase {
    public InsetsControllerApi30(Window window, SoftKeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
