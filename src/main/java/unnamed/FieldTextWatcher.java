/*
 * Watches the stocktake screen's fields: 0 the barcode box, whose edits start a delayed barcode
 * search and reset the shown product, 1 the manual product name, which clears the not-found hint.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class FieldTextWatcher implements TextWatcher {
    public final BarcodeCheckFragment fragment;
    public final byte kind;

    public FieldTextWatcher(BarcodeCheckFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        BarcodeCheckFragment f = fragment;
        if (kind == 1) {
            if (!f.settingProductName && s.length() > 0) f.noProductText.setVisibility(View.GONE);
            return;
        }
        if (f.pendingHideRunnable != null) {
            f.mainHandler.removeCallbacks(f.pendingHideRunnable);
            f.pendingHideRunnable = null;
        }
        String text = s.toString().trim();
        if (text.isEmpty()) {
            f.hideResultCards();
            f.clearFuzzySuggestions();
            return;
        }
        f.pendingHideRunnable = new DispatchTaskRunnable(f, text, (byte) 13);
        f.mainHandler.postDelayed(f.pendingHideRunnable, 300L);
    }
}
