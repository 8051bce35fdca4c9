/*
 * Wraps a DisplayCutout so its safe insets can be read as an InsetsRect, with equality, hashing
 * and the string form taken from the wrapped cutout.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {

    public final DisplayCutout cutout;

    public DisplayCutoutCompat(final DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public InsetsRect getInsets() {
        // Below API 30 no insets are read, and InsetsRect.EMPTY is returned.
        if (Build.VERSION.SDK_INT >= 30) {
            return InsetsRect.of(CutoutCompat.safeInsets(cutout));
        }
        return InsetsRect.EMPTY;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (obj == null || DisplayCutoutCompat.class != obj.getClass()) return false;
        final DisplayCutoutCompat that = (DisplayCutoutCompat) obj;
        return cutout.equals(that.cutout);
    }

    @Override
    public int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
