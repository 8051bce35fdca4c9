/*
 * Keeps a view visually in place while window insets animate. onPrepare records the view's screen
 * Y before layout changes. onStart measures the new Y and translates the view back by the
 * difference, and onProgress moves that translation as the matching animation advances. onEnd
 * clears it.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ViewTranslationCallback extends InsetsAnimationCallback {
    public int initialScreenY;
    public int currentOffset;
    /**
     * A reused buffer for getLocationOnScreen; index 1 holds the Y coordinate.
     */
    public final int[] screenLocation = new int[2];
    public final View view;

    public ViewTranslationCallback(View view) {
        super(0);

        this.view = view;
    }

    @Override
    public final void onEnd(AnimationCompat animation) {
        // Resets to the laid-out position when the animation ends, whatever translation onProgress
        // last set.
        view.setTranslationY(0.0F);
    }

    @Override
    public final void onPrepare(AnimationCompat animation) {
        View view = this.view;
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        this.initialScreenY = location[1];
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List animations) {
        for (AnimationCompat animation : (List<AnimationCompat>) animations) {
            // Type mask 8 marks the keyboard (IME) animation.
            if ((animation.impl.getTypeMask() & 8) != 0) {
                int offset = this.currentOffset;
                float translation = InterpolationUtils.lerp(animation.impl.getInterpolatedFraction(), offset, 0);
                this.view.setTranslationY(translation);
                // Only the first matching animation drives the translation; any others in the list
                // are ignored.
                break;
            }
        }
        return insets;
    }

    @Override
    public final CallbackWrapper onStart(AnimationCompat animation, CallbackWrapper bounds) {
        View view = this.view;
        int[] location = this.screenLocation;
        view.getLocationOnScreen(location);
        int screenY = location[1];
        int startY = this.initialScreenY;
        // If the view was prepared at Y 900 and is now at 600, the offset is 300, so it is drawn
        // 300 px lower, back where it was.
        int offset = startY - screenY;
        this.currentOffset = offset;
        view.setTranslationY((float) offset);
        return bounds;
    }
}
