/* The safe insets of a display cutout as one Insets value (API 29+). */
package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;

public final class CutoutCompat {
    private CutoutCompat() {}

    public static Insets safeInsets(DisplayCutout cutout) {
        return Insets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
    }
}
