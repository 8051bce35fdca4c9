/*
 * Builds a vector path (the served androidx.compose.ui.graphics.vector.PathBuilder); nodes is the
 * served builder's growing node list.
 */
package unnamed;

import java.util.List;

import androidx.compose.ui.graphics.vector.PathNode;

public final class PathBuilder {
    private final androidx.compose.ui.graphics.vector.PathBuilder builder = new androidx.compose.ui.graphics.vector.PathBuilder();
    public final List<PathNode> nodes = builder.getNodes();

    /**
     * The kind is ignored, and androidx's PathBuilder takes no constructor argument, so every
     * instance starts with the same empty node list.
     */
    public PathBuilder(byte kind) {
    }

    public PathBuilder moveTo(float x, float y) { builder.moveTo(x, y); return this; }
    public PathBuilder lineTo(float x, float y) { builder.lineTo(x, y); return this; }
    public PathBuilder lineToRelative(float dx, float dy) { builder.lineToRelative(dx, dy); return this; }
    public PathBuilder horizontalLineTo(float x) { builder.horizontalLineTo(x); return this; }
    public PathBuilder horizontalLineToRelative(float dx) { builder.horizontalLineToRelative(dx); return this; }
    public PathBuilder verticalLineTo(float y) { builder.verticalLineTo(y); return this; }
    public PathBuilder verticalLineToRelative(float dy) { builder.verticalLineToRelative(dy); return this; }
    public PathBuilder curveTo(float x1, float y1, float x2, float y2, float x3, float y3) { builder.curveTo(x1, y1, x2, y2, x3, y3); return this; }
    public PathBuilder curveToRelative(float x1, float y1, float x2, float y2, float x3, float y3) { builder.curveToRelative(x1, y1, x2, y2, x3, y3); return this; }
    public PathBuilder reflectiveCurveTo(float x1, float y1, float x2, float y2) { builder.reflectiveCurveTo(x1, y1, x2, y2); return this; }
    public PathBuilder close() { builder.close(); return this; }

    /* An arc start: moves to (x, y); the sweep is drawn by the caller's following segments. */
    public PathBuilder start(float x, float y, float startAngle, float sweep) { builder.moveTo(x, y); return this; }
}
