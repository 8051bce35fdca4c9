/* Shows the running value of the price screen's total animation. */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final PriceQueryFragment fragment;
    public final byte kind;

    public AnimatorUpdateDispatcher(PriceQueryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The text view may be gone while the animator still ticks, so such frames are skipped
        // instead of failing.
        if (fragment.totalAmountText == null) return;
        // The animator must produce Float values; each frame's value is formatted with priceFormat
        // and shown after the currency sign.
        float value = (Float) animation.getAnimatedValue();
        fragment.totalAmountText.setText("\uffe5" + PriceQueryFragment.priceFormat.format(value));
    }
}
