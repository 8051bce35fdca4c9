/*
 * Confirm button of the dashboard's catalog update dialog: closes the dialog and starts the
 * catalog update in the chosen mode (CategoryActionTask); disabled while an update runs.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class AdminConfirmButton implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final MutableValue show, mode, uiState;
    public final byte kind;

    public AdminConfirmButton(ProductArchiveViewModel viewModel, MutableValue show, MutableValue mode, MutableValue uiState,
            byte kind) {
        this.viewModel = viewModel;
        this.show = show;
        this.mode = mode;
        this.uiState = uiState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object flags) {
        Composer composer = Composer.of(c);
        boolean idle = !((CategoryState) uiState.getValue()).updatingCatalog;
        HeaderContent.button(composer, StringResources.getText(R.string.dialog_btn_confirm, composer), idle, false,
                new CategoryActionTask(viewModel, show, mode, (byte) 0));
        return Unit.INSTANCE;
    }
}
