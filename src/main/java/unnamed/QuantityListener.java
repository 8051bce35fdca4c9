/*
 * Receives the number entered in the quantity calculator dialog (the calculator's callback, which
 * it looks up on its host activity).
 */
package unnamed;

import com.maltaisn.calcdialog.CalcDialog;

import java.math.BigDecimal;

public interface QuantityListener extends CalcDialog.CalcDialogCallback {
    void onQuantityResult(BigDecimal decimal);

    @Override
    default void onValueEntered(int requestCode, BigDecimal value) {
        onQuantityResult(value);
    }
}
