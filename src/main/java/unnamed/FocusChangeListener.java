/*
 * Focus handling of input fields: 3 opens a payment method's dropdown, 5 opens the calculator for
 * the quantity field, and on the main screen a focused field is scrolled into view.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) return;
        if (target instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) target).showDropDown();
        } else if (target instanceof BarcodeCheckFragment) {
            ((BarcodeCheckFragment) target).openCalculator();
        } else {
            view.post(() -> view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight())));
        }
    }
}
