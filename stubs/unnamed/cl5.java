/*
 * A placement scope (the renamed Placeable.PlacementScope) over the served one: n places a child
 * relative to the layout direction, j and h place it at absolute offsets.
 */
package unnamed;

import androidx.compose.ui.layout.Placeable;

public class cl5 {
    public final Placeable.PlacementScope real;

    public cl5(Placeable.PlacementScope real) {
        this.real = real;
    }

    public static void n(cl5 scope, LayoutNode child, int x, int y) {
        if (child instanceof dl5) {
            scope.real.placeRelative(((dl5) child).real, x, y, 0.0f);
        } else {
            scope.h(child, x, y, 0.0f);
        }
    }

    public static void j(cl5 scope, LayoutNode child, int x, int y) {
        scope.h(child, x, y, 0.0f);
    }

    /* A served child goes through the served scope; any other node is placed at its own offset. */
    public final void h(LayoutNode child, int x, int y, float zIndex) {
        if (child instanceof dl5) {
            real.place(((dl5) child).real, x, y, zIndex);
        } else {
            long offset = child.padding;
            child.layout((((long) (x + (int) (offset >> 32))) << 32) | ((y + (int) offset) & 4294967295L), zIndex, (ConfigAction) null);
        }
    }
}
