/*
 * Static one-line forwards to RenderNode, Window, TextPaint and gradient constructors, so callers
 * can reach these platform calls through plain static methods. Each method passes its arguments
 * straight through without checks. Null or out-of-range values therefore behave exactly as they do
 * in the platform call.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.TextPaint;
import android.view.Window;

public abstract class RenderNodeUtils {

    public static void setRenderTranslationX(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    /**
     * Colors are given as a long[] of packed color longs rather than int ARGB values; positions
     * and tile mode pass through unchanged.
     */
    public static LinearGradient createLinearGradient(float startX, float startY, float endX, float endY, long[] colors, float[] positions, Shader.TileMode tileMode) {
        return new LinearGradient(startX, startY, endX, endY, colors, positions, tileMode);
    }

    /**
     * Treats characters 0 to i of the sequence as a left-to-right context and asks for a cursor
     * relative to offset i2, using cursor option 0 (after); getPreviousTextRunCursor makes the same
     * call with option 2 (before).
     */
    public static int getNextTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 0);
    }

    public static void setRenderRotationZ(RenderNode renderNode, float f) {
        renderNode.setRotationZ(f);
    }

    public static void setRenderElevation(RenderNode renderNode, float f) {
        renderNode.setElevation(f);
    }

    public static void setRenderRotationY(RenderNode renderNode, float f) {
        renderNode.setRotationY(f);
    }

    public static void setRenderAlpha(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static RadialGradient createRadialGradient(float centerX, float centerY, float radius, long[] colors, float[] positions, Shader.TileMode tileMode) {
        return new RadialGradient(centerX, centerY, radius, colors, positions, tileMode);
    }

    public static void setRenderScaleY(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    /**
     * Turns contrast enforcement off for the status bar, while enableNavigationBarContrast below
     * turns it on for the navigation bar, so the two bars are treated differently.
     */
    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void setRenderScaleX(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static SweepGradient createSweepGradient(float cx, float cy, long[] colors, float[] positions) {
        return new SweepGradient(cx, cy, colors, positions);
    }

    /**
     * Forces the node to render through a compositing layer drawn with the given paint; no method
     * here turns the layer off again.
     */
    public static void enableCompositingLayer(RenderNode renderNode, Paint paint) {
        renderNode.setUseCompositingLayer(true, paint);
    }

    /**
     * Arguments are left, top, right and bottom, in that order.
     */
    public static void setRenderPosition(RenderNode renderNode, int i, int i2, int i3, int i4) {
        renderNode.setPosition(i, i2, i3, i4);
    }

    public static void setRenderSpotShadowColor(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static int getPreviousTextRunCursor(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        return textPaint.getTextRunCursor(charSequence, 0, i, false, i2, 2);
    }

    public static void setRenderTranslationY(RenderNode renderNode, float f) {
        renderNode.setTranslationY(f);
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setRenderAmbientShadowColor(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }

}
