/*
 * Concrete BoundsInfoBase that hands its two strings, Rect and list straight to the superclass.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class ViewBoundsInfo extends BoundsInfoBase
{
    public ViewBoundsInfo(final String str, final Rect rect, final List list, final String str2) {
        super(str, rect, list, str2);
    }
}
