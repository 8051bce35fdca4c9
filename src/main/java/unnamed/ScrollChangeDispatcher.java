/* Fades the price screen's search card out while scrolling down and back in when scrolling up. */
package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Reacts to the scroll view of a PriceQueryFragment. The card, the focus mode and the animation
 * all belong to the fragment, so this listener keeps no state of its own.
 */
public final class ScrollChangeDispatcher implements NestedScrollView.OnScrollChangeListener {
    public final PriceQueryFragment fragment;
    public final byte kind;

    public ScrollChangeDispatcher(PriceQueryFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View card = fragment.searchCard;
        // When there is no card yet, or focus mode is on, scrolling leaves the card as it is.
        if (card == null || fragment.focusMode) return;
        // Hides the card only after a single downward step of more than 8 px, while the card is
        // visible and scrolled past its height. With an 80 px card and oldScrollY 100, a scrollY
        // of 109 hides it and 108 does not.
        if (scrollY > oldScrollY + 8 && card.getVisibility() == View.VISIBLE && scrollY > card.getHeight()) {
            fragment.animateSearchCard(false);
        } else if ((scrollY < oldScrollY - 8 || scrollY == 0) && card.getVisibility() != View.VISIBLE) {
            fragment.animateSearchCard(true);
        }
    }
}
