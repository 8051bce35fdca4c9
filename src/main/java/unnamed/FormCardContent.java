/*
 * The first card of the main form: the area with the local rounds button (onMore) and the button
 * that picks the area, the barcode with the scan button (ScannerLaunchTask, mode 1: the barcode
 * scanner, whose code fills the barcode) and the product name.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.example.hxhapp.MainActivityCompose;
import com.example.hxhapp.R;

/**
 * Card content, run by the composer with the change flags. It always returns null.
 */
public final class FormCardContent implements BinaryCallback {
    public final pk3 scope;
    public final mc3 onMore;
    public final r05 showHelpDialog, uiState, showPrimaryInputDialog;
    public final ProductFormState form;
    public final ProductArchiveViewModel viewModel;

    public FormCardContent(pk3 scope, mc3 onMore, r05 showHelpDialog, ProductFormState form, r05 uiState,
            ProductArchiveViewModel viewModel, r05 showPrimaryInputDialog) {
        this.scope = scope;
        this.onMore = onMore;
        this.showHelpDialog = showHelpDialog;
        this.form = form;
        this.uiState = uiState;
        this.viewModel = viewModel;
        this.showPrimaryInputDialog = showPrimaryInputDialog;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        MainDialogs.row(composer, () -> {
            // A null area shows only the label and the colon, not the word null.
            MainDialogs.text(composer, mea.b(R.string.screen_main_select_area, composer) + ": " + (form.area == null ? "" : form.area));
            MainDialogs.button(composer, onMore, mea.b(R.string.screen_backup_local_rounds, composer));
            // The + button only sets showPrimaryInputDialog to true. The dialog itself is drawn
            // wherever that state is read.
            MainDialogs.button(composer, (mc3) () -> { showPrimaryInputDialog.setValue(Boolean.TRUE); return kotlin.Unit.INSTANCE; }, "+");
        });
        // Field key 0x2 is used both here and by the scan result below, so a typed code and a
        // scanned code land in the same form field.
        MainDialogs.field(composer, mea.b(R.string.check_col_barcode, composer), form.barcode, viewModel, 0x2);
        ActivityLauncher2 scanner = RememberHelper.rememberCallback(new DelayedCallback((byte) 3), result -> {
            Intent data = ((ActivityResult) result).getData();
            String code = data == null ? null : BarcodeText.normalize(data.getStringExtra("barcode"));
            // A scan is taken only when the result is RESULT_OK and the normalized barcode extra
            // is non-empty. A cancelled scan, missing data or a blank code leaves the form
            // untouched.
            if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK && code != null && !code.isEmpty()) {
                viewModel.setFormField(0x2, code);
                // onFormChanged follows the field update, so the view model handles the new
                // barcode like an edit.
                viewModel.onFormChanged();
            }
        }, composer);
        // The composer's context is cast to MainActivityCompose, so this card only works hosted in
        // that activity.
        MainDialogs.button(composer, new ScannerLaunchTask((MainActivityCompose) StringResources.context(composer), scanner,
                viewModel, (byte) 1), mea.b(R.string.main_scan, composer));
        // Key 0x4 writes the product name. The keys 0x2, 0x4, 0x8 and 0x10 across these cards each
        // name one form field.
        MainDialogs.field(composer, mea.b(R.string.screen_main_name_label, composer), form.productName, viewModel, 0x4);
        return null;
    }
}
