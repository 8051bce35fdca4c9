/*
 * Draws a shadow strip along a straight edge that runs from a stored start to a GradientPoint,
 * filling a rectangle with a three-stop gradient across its thickness. The rectangle is laid out
 * along the x axis with the edge's length, then moved and turned onto the edge by a matrix built
 * from the caller's matrix. Colours are written into the static edgeColors array of ShadowSettings
 * before each draw, so draws that share it must not interleave.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientEdgePath extends EdgePathBase {
    public final GradientPoint point;
    public final float startX;
    public final float startY;

    /**
     * The first coordinate goes into startY and the second into startX; draw and getAngle pair
     * startY with point.x and startX with point.y.
     */
    public GradientEdgePath(GradientPoint point, float f, float f2) {
        this.point = point;
        this.startY = f;
        this.startX = f2;
    }

    @Override // unnamed.EdgePathBase
    public final void draw(Matrix matrix, ShadowSettings shadowSettings, int i, Canvas canvas) {
        GradientPoint gradientPoint = this.point;
        float f = gradientPoint.y;
        float f2 = this.startX;
        float f3 = gradientPoint.x;
        float f4 = this.startY;
        // Length of the edge; for example, a start of (0, 0) and a point of (3, 4) give 5.
        float fHypot = (float) Math.hypot(f - f2, f3 - f4);
        RectF rectF = new RectF(0.0f, 0.0f, fHypot, 0.0f);
        Matrix matrix2 = this.renderMatrix;
        matrix2.set(matrix);
        // The caller's matrix is applied last: the rectangle is first rotated by getAngle and then
        // translated to the start.
        matrix2.preTranslate(f4, f2);
        matrix2.preRotate(getAngle());
        // Gives the strip height i on the negative-y side of the edge. For example, i = 8 yields
        // top -8 and bottom 0.
        rectF.bottom += i;
        rectF.offset(0.0f, -i);
        int[] iArr = ShadowSettings.edgeColors;
        iArr[0] = shadowSettings.endColor;
        iArr[1] = shadowSettings.middleColor;
        iArr[2] = shadowSettings.startColor;
        Paint paint = shadowSettings.paint;
        float f5 = rectF.left;
        float f6 = rectF.top;
        // The gradient runs from top to bottom across the strip's thickness, and CLAMP repeats the
        // end colours beyond the stops.
        paint.setShader(new LinearGradient(f5, f6, f5, rectF.bottom, iArr, ShadowSettings.edgePositions, Shader.TileMode.CLAMP));
        // save and restore keep the concatenated matrix from leaking into later drawing on the
        // same canvas.
        canvas.save();
        canvas.concat(matrix2);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    // Angle of the edge in degrees
    public final float getAngle() {
        GradientPoint gradientPoint = this.point;
        // atan gives -90 to 90 degrees; for example, a y difference of 4 over an x difference of 3
        // gives about 53.13.
        return (float) Math.toDegrees(Math.atan((gradientPoint.y - this.startX) / (gradientPoint.x - this.startY)));
    }
}
