/* After an uncancelled fling of the threshold slider, snaps it to the step the fling ended nearest to. */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.hxhapp.SettingsActivity;

public final class FlingEndListener extends AnimatorListenerAdapter {
    public final SettingsActivity activity;
    public final float end;
    public final int snapTarget;
    private boolean cancelled;

    public FlingEndListener(SettingsActivity activity, float end, int snapTarget) {
        this.activity = activity;
        this.end = end;
        this.snapTarget = snapTarget;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) return;
        if (activity.animator == animation) activity.animator = null;
        activity.animateToThreshold(snapTarget);
    }
}
