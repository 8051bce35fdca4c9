/*
 * A one-value action of the main screen on the view model: 9 saves the note text, 7 takes the
 * permission launcher's answer, 8 adds the confirmed entry and closes the confirm dialog.
 */
package unnamed;

public final class ViewModelValueAction implements oc3 {
    public final ProductArchiveViewModel viewModel;
    public final byte kind;

    public ViewModelValueAction(ProductArchiveViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 9:
                ProductFormState form = ((CategoryState) viewModel.uiState.getValue()).productForm;
                ViewModelAction.set(viewModel, 1, ProductFormState.copy(form, null, null, null, null, null, null, null, null,
                        null, null, (String) value, false, false, null, 0x7bff));
                break;
            case 7: ViewModelAction.set(viewModel, 44, value); break;
            case 8:
                viewModel.addEntry((String) value);
                ViewModelAction.set(viewModel, 48, Boolean.FALSE);
                break;
            default: break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
