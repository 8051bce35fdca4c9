/*
 * Shared motion helpers of the list and settings screens: one decelerate interpolator, the
 * system's reduced-motion setting, resetting or cancelling a view's animation, and a short pulse
 * on the settings switch whose rule changed.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class InterpolatorHolder {
    public static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();

    private InterpolatorHolder() {
    }

    /** True when the user turned animations off (animator duration scale 0). */
    public static boolean isReducedMotion(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }

    public static void resetView(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    public static void cancel(RecyclerView.ViewHolder holder) {
        resetView(holder.itemView);
    }

    public static void notifyRuleChanged(int index, List items) {
        if (items == null || index < 0 || index >= items.size()) return;
        View view = (View) items.get(index);
        if (isReducedMotion(view.getContext())) return;
        view.animate().cancel();
        view.animate().scaleX(1.03f).scaleY(1.03f).setDuration(90L).setInterpolator(DECELERATE)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(140L).setInterpolator(DECELERATE).start())
                .start();
    }
}
