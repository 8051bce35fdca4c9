/* At the end of an uncancelled snap animation, stores the target threshold and highlights its tick. */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.example.hxhapp.SettingsActivity;

public final class ThresholdAnimEndListener extends AnimatorListenerAdapter {
    public final byte kind;
    public final SettingsActivity activity;
    public final int target;
    /**
     * Set by onAnimationCancel; Animator also calls onAnimationEnd after a cancel, so this flag
     * keeps a cancelled snap from storing its target.
     */
    private boolean cancelled;

    public ThresholdAnimEndListener(byte kind, SettingsActivity activity, int target) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (cancelled) return;
        // The activity's animator reference is cleared only while it still points to this
        // animation, so a newer animator started meanwhile is kept.
        if (activity.animator == animation) activity.animator = null;
        // target serves both as the day threshold and as the selected tick index, which keeps the
        // two equal.
        activity.setThresholdDays(target);
        activity.selectedThresholdIndex = target;
        activity.updateTickStyles(target);
    }
}
