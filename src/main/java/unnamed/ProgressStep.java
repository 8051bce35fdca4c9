/*
 * Draws the step progress bar: the track, the filled share animated in progress (in the active
 * colour, or the marker colour while highlighted) and a marker line between steps that are not
 * yet filled.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import kotlin.Unit;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class ProgressStep implements ConfigAction {
    public final int steps;
    public final long trackColor;
    public final AnimatableValue progress;
    public final boolean highlighted;
    public final int filled;
    public final long markerColor;
    public final long activeColor;

    public ProgressStep(int steps, long trackColor, AnimatableValue progress, boolean highlighted, int filled, long markerColor,
            long activeColor) {
        this.steps = steps;
        this.trackColor = trackColor;
        this.progress = progress;
        this.highlighted = highlighted;
        this.filled = filled;
        this.markerColor = markerColor;
        this.activeColor = activeColor;
    }

    @Override
    public Object invoke(Object scope) {
        DrawScope draw = (DrawScope) scope;
        long size;
        try {
            size = (Long) draw.getClass().getMethod("getSize-NH-jbRc").invoke(draw);
        } catch (ReflectiveOperationException e) {
            return Unit.INSTANCE;
        }
        float width = Float.intBitsToFloat((int) (size >>> 32));
        float height = Float.intBitsToFloat((int) size);
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(draw.getDrawContext().getCanvas());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float radius = height / 2;
        paint.setColor(argb(trackColor));
        canvas.drawRoundRect(0, 0, width, height, radius, radius, paint);
        float share = ((Number) progress.currentValue()).floatValue();
        paint.setColor(argb(highlighted ? markerColor : activeColor));
        canvas.drawRoundRect(0, 0, width * share, height, radius, radius, paint);
        paint.setColor(argb(markerColor));
        for (int i = Math.max(filled, 1); i < steps; i++) {
            float x = width * i / steps;
            canvas.drawRect(x - 1, 0, x + 1, height, paint);
        }
        return Unit.INSTANCE;
    }

    /* The ARGB of an sRGB Compose colour, kept in its upper 32 bits. */
    private static int argb(long color) {
        return (int) (color >>> 32);
    }
}
