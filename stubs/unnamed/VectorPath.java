/*
 * Stand-in for the renamed vector path builder, handing each command on to the served PathBuilder;
 * nodes is the list of path nodes built so far.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;

import java.util.List;

public final class VectorPath {
    public final PathBuilder builder = new PathBuilder();
    public final List<?> nodes = builder.getNodes();

    public void moveTo(float x, float y) { builder.moveTo(x, y); }

    public void lineTo(float x, float y) { builder.lineTo(x, y); }

    public void lineRel(float dx, float dy) { builder.lineToRelative(dx, dy); }

    public void horizontalRel(float dx) { builder.horizontalLineToRelative(dx); }

    public void verticalRel(float dy) { builder.verticalLineToRelative(dy); }

    public void curveRel(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        builder.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void close() { builder.close(); }
}
