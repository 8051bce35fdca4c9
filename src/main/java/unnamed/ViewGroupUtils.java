/*
 * Static pass-throughs to ViewGroup's child drawing order lookup and its layout suppression
 * switch.
 */
package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupUtils {
    public static int getChildDrawingOrder(ViewGroup group, int i) {
        return group.getChildDrawingOrder(i);
    }

    public static void setSuppressLayout(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
