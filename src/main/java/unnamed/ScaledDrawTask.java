/*
 * Draw lambda: draws the content, then a rectangle from start with size end, filled or stroked
 * with a brush.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;

public final class ScaledDrawTask implements ConfigAction {
    public final Brush drawable;
    public final long end;
    public final DrawStyle paint;
    public final long start;

    public ScaledDrawTask(Brush drawable, long start, long end, DrawStyle paint) {
        super();
        this.drawable = drawable;
        this.start = start;
        this.end = end;
        this.paint = paint;
    }

    @Override
    public final Object invoke(Object target) {
        ContentDrawScope drawTarget = (ContentDrawScope) target;
        drawTarget.drawContent();
        DrawOps.draw(drawTarget, this.drawable, this.start, this.end, 0f, this.paint, 104);
        return UnitResult.VALUE;
    }
}
