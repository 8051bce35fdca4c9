/* Stand-in for the WindowInsetsControllerCompat implementation for Android 15 and later. */
package unnamed;

import android.view.Window;

public final class InsetsControllerApi35 extends InsetsControllerBase {
    public InsetsControllerApi35(Window window, SoftKeyboardController keyboardController) {
        super(window, keyboardController);
    }
}
