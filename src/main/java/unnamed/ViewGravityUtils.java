/*
 * Holds six shared ScopeLambda constants, each built from a fixed key and a renderer, beside a
 * helper that tells whether a view's horizontal gravity resolves to the right edge.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Utility for determining if a view use the end gravity.
 */
public abstract class ViewGravityUtils {

    public static final ScopeLambda EASE_IN = new ScopeLambda(1010336220, false, new DialogContentRenderer((byte) 13));
    public static final ScopeLambda EASE_OUT = new ScopeLambda(1086579324, false, new DialogContentRenderer((byte) 14));
    public static final ScopeLambda LINEAR = new ScopeLambda(498862105, false, new DialogButtonRenderer((byte) 23));
    public static final ScopeLambda LINEAR_OUT = new ScopeLambda(565214056, false, new DialogButtonRenderer((byte) 24));
    public static final ScopeLambda EASE_IN_OUT = new ScopeLambda(-1814978259, false, new DialogContentRenderer((byte) 15));
    public static final ScopeLambda FAST_OUT = new ScopeLambda(666196334, false, new DialogContentRenderer((byte) 16));
    public static boolean isEndGravity(View view) {
        // A FrameLayout gravity of -1 counts as unset, so it and any params that are not
        // FrameLayout params fall back to the fixed default below.
        if (view.getLayoutParams() instanceof FrameLayout.LayoutParams
                && ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity != -1) {
            int gravity = ((FrameLayout.LayoutParams) view.getLayoutParams()).gravity;
            // Resolving against the layout direction turns relative start/end gravity into
            // left/right, so the same gravity can give different answers in left-to-right and
            // right-to-left layouts.
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
            return (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        } else {
            int gravity = 8388613;
            int absoluteGravity = Gravity.getAbsoluteGravity(gravity, view.getLayoutDirection());
            return (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        }
    }
}
