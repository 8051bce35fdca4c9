/* Blend mode helpers: a maps a blend mode number to Android's BlendMode (same order). */
package unnamed;

import android.graphics.BlendMode;

public final class o5a {
    public static BlendMode a(int mode) {
        BlendMode[] modes = BlendMode.values();
        return mode >= 0 && mode < modes.length ? modes[mode] : BlendMode.SRC_OVER;
    }
}
