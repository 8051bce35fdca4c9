/*
 * The shadow of a styled surface (the renamed shadow graphics-layer element): 3 dp of elevation
 * in the given shape, optionally clipped, with ambient and spot colours, through the served
 * Modifier.shadow.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class am6 extends qw4 {
    public am6(Object shape, boolean clip, long ambientColor, long spotColor) {
        super(Served.<Modifier>call("androidx.compose.ui.draw.ShadowKt", "shadow-s4CzXII", Modifier.Companion, 3.0f,
                (Shape) LayoutValue.served(shape), clip, ambientColor, spotColor));
    }
}
