/*
 * Work run when a short animation ends: 0 hides the faded-out search card, 1 scrolls the price
 * screen to the order card, or, for a product row, springs its pressed button back.
 */
package unnamed;

import android.view.View;

public final class AnimationEndListener implements Runnable {
    public final Object target;
    public final byte kind;

    public AnimationEndListener(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof PriceQueryFragment) {
            PriceQueryFragment fragment = (PriceQueryFragment) target;
            if (kind == 0) {
                if (fragment.searchCard != null) fragment.searchCard.setVisibility(View.GONE);
            } else if (fragment.scrollContainer != null && fragment.orderCard != null) {
                fragment.scrollContainer.smoothScrollTo(0, fragment.orderCard.getBottom());
            }
            return;
        }
        View button = ((ProductViewHolder) target).markButton;
        if (button != null) button.animate().scaleX(1f).scaleY(1f).setDuration(90).start();
    }
}
