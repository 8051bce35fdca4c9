/* Applies each animated height value to the view's layout height. */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stored only; onAnimationUpdate does not read kind.
 */
public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte kind;
    public final View view;

    public HeightUpdateListener(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The animator must produce Integer values, such as one made by ValueAnimator.ofInt, or
        // this cast throws; setting the params again makes the view lay out at the new height.
        lp.height = (Integer) animation.getAnimatedValue();
        view.setLayoutParams(lp);
    }
}
