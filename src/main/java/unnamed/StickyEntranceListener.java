/*
 * When the sticky save bar's entrance ends or is cancelled, puts the bar back in its resting state.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.hxhapp.MainActivity;

public final class StickyEntranceListener extends AnimatorListenerAdapter {
    public final MainActivity activity;
    public final byte kind;

    public StickyEntranceListener(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        activity.stickyAnimator = null;
        activity.resetStickyBar();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        activity.resetStickyBar();
    }
}
