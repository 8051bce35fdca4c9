/*
 * The options card: the returnable choice and the quantity, with the button that opens the second
 * input dialog and the classic form's quantity calculator (its result reaches MainActivityCompose).
 */
package unnamed;

import com.example.hxhapp.MainActivityCompose;

import java.math.BigDecimal;

import com.example.hxhapp.R;

/**
 * Draws the card body when called as a composable. It lays out the returnable field beside a
 * button that opens the second input dialog, then the quantity field, then a calculator button
 * that starts from the quantity.
 */
public final class OptionsCardContent implements BinaryCallback {
    public final ProductFormState form;
    public final ProductArchiveViewModel viewModel;
    public final r05 uiState, showOptionsDialog, showSecondaryInputDialog;
    public final pk3 scope;

    public OptionsCardContent(ProductFormState form, ProductArchiveViewModel viewModel, r05 uiState, pk3 scope,
            r05 showOptionsDialog, r05 showSecondaryInputDialog) {
        this.form = form;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.scope = scope;
        this.showOptionsDialog = showOptionsDialog;
        this.showSecondaryInputDialog = showSecondaryInputDialog;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // The returnable field and the "+" button share one row. The button only sets
        // showSecondaryInputDialog to true, and whatever observes that state shows the dialog.
        MainDialogs.row(composer, () -> {
            MainDialogs.field(composer, mea.b(R.string.round_field_returnable, composer), form.returnable, viewModel, 0x40);
            MainDialogs.button(composer, (mc3) () -> { showSecondaryInputDialog.setValue(Boolean.TRUE); return kotlin.Unit.INSTANCE; }, "+");
        });
        MainDialogs.field(composer, mea.b(R.string.round_field_quantity, composer), form.quantity, viewModel, 0x200);
        // The context is cast to MainActivityCompose because the calculator button needs that
        // activity's calculator and fragment manager, so the card only works when hosted there.
        MainActivityCompose activity = (MainActivityCompose) StringResources.context(composer);
        MainDialogs.button(composer, (mc3) () -> {
            // As the classic form: opens on the current quantity, empty being zero.
            String quantity = form.quantity == null ? "" : form.quantity;
            BigDecimal initial;
            try {
                initial = quantity.isEmpty() ? BigDecimal.ZERO : new BigDecimal(quantity);
            } catch (NumberFormatException e) {
                initial = BigDecimal.ZERO;
            }
            // The initial value is set before show, so the dialog opens on it.
            activity.calculator.getSettings().setInitialValue(initial);
            activity.calculator.show(activity.getSupportFragmentManager(), "calc_dialog");
            return kotlin.Unit.INSTANCE;
        }, mea.b(R.string.main_calculator, composer));
        return null;
    }
}
