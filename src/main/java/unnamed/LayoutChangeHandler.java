/*
 * Layout listener with two behaviours chosen by kind. A non-zero kind records the view's on-screen
 * x position and its visible window frame into a PopupPositionHolder. Kind 0 shifts and resizes
 * the drop-down of a SearchView's text field so it lines up with the drop-down anchor.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.example.hxhapp.R;

public final class LayoutChangeHandler implements View.OnLayoutChangeListener {

    public final byte kind;
    public final Object target;

    public LayoutChangeHandler(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                                      int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (kind != 0) {
            PopupPositionHolder popupHolder = (PopupPositionHolder) target;
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            popupHolder.anchorX = location[0];
            v.getWindowVisibleDisplayFrame(popupHolder.visibleFrame);
            return;
        }

        SearchView searchView = (SearchView) target;
        AutoCompleteTextView autoCompleteTextView = searchView.mSearchSrcTextView;
        View anchorView = searchView.mDropDownAnchor;
        int width = anchorView.getWidth();
        // An anchor 1 pixel wide or narrower is left alone.
        if (width > 1) {
            Resources resources = searchView.getContext().getResources();
            int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
            Rect rect = new Rect();
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
            boolean isRtl = searchView.getLayoutDirection() == 1;
            int dimAdjust = 0;
            // When the view is iconified by default, the icon width plus its text padding is
            // subtracted from the offset and added to the width.
            if (searchView.mIconifiedByDefault) {
                int iconWidth = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width);
                int padding = resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                dimAdjust = iconWidth + padding;
            }
            Drawable background = autoCompleteTextView.getDropDownBackground();
            background.getPadding(rect);

            int horizontalOffset;
            if (isRtl) {
                horizontalOffset = -rect.left;
            } else {
                // Left to right, with a search plate padding of 16, a background left padding of 8
                // and no icon adjustment, the offset is 16 - 8 = 8.
                horizontalOffset = paddingLeft - (rect.left + dimAdjust);
            }
            autoCompleteTextView.setDropDownHorizontalOffset(horizontalOffset);

            // The drop-down spans the anchor plus both background paddings and the icon
            // adjustment, minus the plate padding: 300 + 8 + 8 + 0 - 16 = 300.
            int dropDownWidth = anchorView.getWidth() + rect.left + rect.right + dimAdjust - paddingLeft;
            autoCompleteTextView.setDropDownWidth(dropDownWidth);
        }
    }
}
