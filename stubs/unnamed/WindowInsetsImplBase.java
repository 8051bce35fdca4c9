package unnamed;

import android.view.WindowInsets;

/* Stand-in for AndroidX's WindowInsetsCompat impl base (renamed): the compat owner and the
 * platform insets it reads. */
public class WindowInsetsImplBase extends InsetsValues {
    public final InsetsCompat compat;
    public final WindowInsets platformInsets;

    public WindowInsetsImplBase(InsetsCompat compat, WindowInsets platformInsets) {
        this.compat = compat;
        this.platformInsets = platformInsets;
    }
}
