/*
 * A graphics layer a node may be placed on (the renamed GraphicsLayer), over the served one.
 */
package unnamed;

import androidx.compose.ui.graphics.layer.GraphicsLayer;

public final class DrawLayer {
    public final GraphicsLayer real;

    public DrawLayer(GraphicsLayer real) {
        this.real = real;
    }
}
