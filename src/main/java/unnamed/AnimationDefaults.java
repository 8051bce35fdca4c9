/*
 * Shared small animations of the entry form: press feedback for buttons, a pulse that draws the
 * eye to a field, and a shake for a failed lookup.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public final class AnimationDefaults {
    public static final Interpolator DECELERATE = new DecelerateInterpolator();

    private AnimationDefaults() {
    }

    /** Shrinks the view slightly while it is pressed. */
    public static void applyDefaults(View view) {
        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(0.96f).scaleY(0.96f).setDuration(80).start();
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(120).setInterpolator(DECELERATE).start();
            }
            return false;
        });
    }

    public static void animateFocus(View view) {
        if (view == null) return;
        ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, 1.03f, 1f).setDuration(240).start();
        ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, 1.03f, 1f).setDuration(240).start();
    }

    public static void shake(View view) {
        if (view == null) return;
        float d = 8 * view.getResources().getDisplayMetrics().density;
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0, d, -d, d / 2, -d / 2, 0).setDuration(360).start();
    }
}
