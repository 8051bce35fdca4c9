/*
 * A circular reveal across a screen change: the previous screen's snapshot and the touch point
 * are left here (pending), and the next screen draws the snapshot over its content and shrinks a
 * hole in it from that point outwards until the new content shows.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOverlay;

public final class SnapshotTransition {
    /**
     * These static fields carry state from one screen to the next; play takes its bitmap and point
     * as arguments instead of reading them.
     */
    public static boolean pending;
    public static Bitmap snapshot;
    public static float centerX;
    public static float centerY;

    private SnapshotTransition() {
    }

    public static void play(Activity activity, View content, Bitmap bitmap, float x, float y) {
        // With reduced motion the snapshot is recycled at once and nothing is drawn; on both paths
        // the caller must not use the bitmap after play.
        if (InterpolatorHolder.isReducedMotion(activity)) {
            bitmap.recycle();
            return;
        }
        int w = content.getWidth();
        int h = content.getHeight();
        // The radius reaches the corner farthest from the touch point, so the hole finally clears
        // the whole view; with a 1080×1920 view and a touch at (200, 300) it is hypot(880, 1620) ≈
        // 1843.6.
        float maxRadius = (float) Math.hypot(Math.max(x, w - x), Math.max(y, h - y));
        // The content view must already be laid out: createBitmap throws IllegalArgumentException
        // for a width or height of zero.
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLEAR mode makes the drawn circle erase pixels, which leaves a transparent hole in
        // the frame.
        clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        android.graphics.drawable.BitmapDrawable drawable = new android.graphics.drawable.BitmapDrawable(activity.getResources(), frame);
        drawable.setBounds(0, 0, w, h);
        ViewOverlay overlay = content.getOverlay();
        overlay.add(drawable);
        ValueAnimator anim = ValueAnimator.ofFloat(0f, maxRadius);
        anim.setDuration(420L);
        anim.setInterpolator(InterpolatorHolder.DECELERATE);
        anim.addUpdateListener(a -> {
            // Each frame is rebuilt from scratch: clear it, redraw the snapshot scaled to the
            // view, then cut a circle of the current radius.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawBitmap(bitmap, null, new android.graphics.Rect(0, 0, w, h), null);
            canvas.drawCircle(x, y, (float) a.getAnimatedValue(), clear);
            drawable.invalidateSelf();
            content.invalidate();
        });
        anim.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // onAnimationEnd also runs after a cancel, so the overlay is removed and both
                // bitmaps are recycled either way.
                overlay.remove(drawable);
                frame.recycle();
                bitmap.recycle();
            }
        });
        anim.start();
    }
}
