/*
 * Text span that takes no width and draws nothing. getSize records the paint's font metrics and
 * checks that they give a positive line height, and getFontMetrics and getWidth read what that
 * call left behind.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class PlaceholderSpan extends ReplacementSpan {
    public Paint.FontMetricsInt fontMetrics;
    public boolean laidOut;

    /**
     * Throws through Objects2 until getSize has stored metrics.
     */
    public final Paint.FontMetricsInt getFontMetrics() {
        Paint.FontMetricsInt fontMetrics = this.fontMetrics;
        if (fontMetrics != null) {
            return fontMetrics;
        }
        Objects2.throwUninitialized("fontMetrics");
        throw null;
    }

    /**
     * Always 0. It only warns if getSize has not run yet.
     */
    public final int getWidth() {
        if (!laidOut) {
            Check.warn("PlaceholderSpan is not laid out yet.");
        }
        return 0;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        laidOut = true;
        paint.getTextSize();
        fontMetrics = paint.getFontMetricsInt();
        // A descent not above the ascent means a zero or negative line height.
        if (getFontMetrics().descent <= getFontMetrics().ascent) {
            Check.fail("Invalid fontMetrics: line height can not be negative.");
        }
        return 0;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    }
}
