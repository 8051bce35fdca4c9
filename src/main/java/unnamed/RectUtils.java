/*
 * Converts floating-point rectangles and packed offset and size pairs into integer IntRect bounds.
 */
package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.unit.IntRect;

public abstract class RectUtils {
    /**
     * Each edge is rounded on its own with Math.round, so 1.5 becomes 2 and -1.5 becomes -1.
     */
    public static final IntRect roundRect(final Rect bounds) {
        int left = Math.round(bounds.getLeft());
        int top = Math.round(bounds.getTop());
        int right = Math.round(bounds.getRight());
        int bottom = Math.round(bounds.getBottom());
        return new IntRect(left, top, right, bottom);
    }

    // Each long packs two ints: the high 32 bits and the low 32 bits
    public static final IntRect fromPackedLongs(long offset, long size) {
        // The second long holds width and height, so right and bottom are computed as left plus
        // width and top plus height. For example, offset (10, 20) with size (30, 40) gives
        // IntRect(10, 20, 40, 60).
        int left = (int) (offset >> 32);
        int top = (int) (offset & 0xffffffffL);
        int right = (int) (size >> 32);
        int bottom = (int) (size & 0xffffffffL);
        right += left;
        bottom += top;
        return new IntRect(left, top, right, bottom);
    }
}
