package unnamed;

import android.graphics.Paint;

public final class PaintUtils {
    public static final PaintUtils INSTANCE = new PaintUtils();

    /** Increments the low six bits of the paint's color long once they reach 16. */
    public final long roundColorLong(Paint paint) {
        int i = HashSeeds.h;
        long color = paint.getColorLong();
        long colorSpace = color & 63;
        if (colorSpace >= 16) {
            return (color & ~63L) | (colorSpace + 1);
        }
        return color;
    }

    public final void applyColor(Paint paint, long color) {
        paint.setColor(r5a.e(color));
    }

    public final void applyBlendMode(Paint paint, int blendMode) {
        paint.setBlendMode(o5a.a(blendMode));
    }

    /** DrawScope.drawRect with a colour; mask marks the arguments left at their defaults. */
    public static void paint(DrawScope scope, long color, long topLeft, long size, int mask) {
        Served.call("androidx.compose.ui.graphics.drawscope.DrawScope", "drawRect-n-J9OG0$default", scope, color, topLeft,
                size, 0f, null, null, 0, mask, null);
    }
}
