/*
 * A cart row's controls: 0 takes one off (the row goes at 0), 1 adds one (at most 99999), 2 removes
 * the row, 3 asks for the quantity in a dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.example.hxhapp.R;

public final class CartItemClickListener implements View.OnClickListener {
    public final CheckProductAdapter adapter;
    public final CartItem item;
    public final byte kind;

    public CartItemClickListener(CheckProductAdapter adapter, CartItem item, byte kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The adapter's owner must be the PriceQueryFragment holding cartItems.
        PriceQueryFragment fragment = (PriceQueryFragment) adapter.priceFormatterOwner;
        switch (kind) {
            case 0:
                // Removes the row instead of letting the quantity reach 0.
                if (item.quantity <= 1) fragment.cartItems.remove(item); else item.quantity--;
                break;
            case 1:
                // Caps the quantity at 99999.
                item.quantity = Math.min(item.quantity + 1, 99999);
                break;
            case 2:
                fragment.cartItems.remove(item);
                break;
            // Any kind other than 0, 1 or 2 opens the quantity dialog.
            default: {
                EditText input = new EditText(view.getContext());
                input.setInputType(InputType.TYPE_CLASS_NUMBER);
                input.setText(String.valueOf(item.quantity));
                input.setSelectAllOnFocus(true);
                new AlertDialog.Builder(view.getContext(), R.style.check_CustomAlertDialog)
                        .setTitle(item.name)
                        .setView(input)
                        .setPositiveButton(fragment.getString(R.string.check_action_confirm), new ClickActionListener3(fragment, input, item, (byte) 4))
                        .setNegativeButton(fragment.getString(R.string.check_settings_cancel), null)
                        .show();
                // Returns without refreshing; ClickActionListener3 kind 4 applies the entered
                // quantity on confirm.
                return;
            }
        }
        // Totals are updated before the order views are redrawn, for every change except the
        // dialog case.
        fragment.updatePaymentSummary();
        fragment.refreshOrderViews();
    }
}
