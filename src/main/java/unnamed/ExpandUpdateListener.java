/* Applies each animated height of the records screen's action panel. */
package unnamed;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Shares its LayoutParams object with ExpandAnimatorListener, which later replaces the pixel
 * height written here with WRAP_CONTENT.
 */
public final class ExpandUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CheckBatchesFragment fragment;
    public final ViewGroup.LayoutParams params;
    public final byte kind;

    public ExpandUpdateListener(CheckBatchesFragment fragment, ViewGroup.LayoutParams params, byte kind) {
        this.fragment = fragment;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Frames that arrive after the fragment's panel view was cleared are ignored.
        if (fragment.vbActionsBody == null) return;
        // The animator must produce int values, because the animated value is cast to Integer.
        // Each frame writes that pixel height and reassigns the params so the view is laid out
        // again.
        params.height = (Integer) animation.getAnimatedValue();
        fragment.vbActionsBody.setLayoutParams(params);
    }
}
