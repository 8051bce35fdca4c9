/* Moves the threshold slider along a running animation (0 fling, 1 snap) and highlights the nearest tick. */
package unnamed;

import android.animation.ValueAnimator;

import com.example.hxhapp.SettingsActivity;

public final class ThresholdUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SettingsActivity activity;
    public final byte kind;

    public ThresholdUpdateListener(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = Math.max(0f, Math.min(5f, (float) animation.getAnimatedValue()));
        activity.expiringThresholdSlider.setValue(value);
        activity.updateTickStyles(Math.round(value));
    }
}
