/*
 * The main form's bottom bar: the ui state's message and the button that saves the form as a
 * batch.
 */
package unnamed;

public final class BottomBarContent implements BinaryCallback {
    public final pk3 scope;
    public final ProductArchiveViewModel viewModel;
    public final r05 uiState;
    public final ProductFormState form;
    public final byte kind;

    public BottomBarContent(pk3 scope, ProductArchiveViewModel viewModel, r05 uiState, ProductFormState form, byte kind) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.uiState = uiState;
        this.form = form;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        // The message is read from the ui state on each composition, so the bar shows the latest
        // one.
        Object message = ((CategoryState) uiState.getValue()).message;
        MainDialogs.row(composer, () -> {
            // An ErrorEvent is unwrapped to its own message; any other value is passed to the text
            // as it is.
            MainDialogs.text(composer, message instanceof ErrorEvent ? ((ErrorEvent) message).message : message);
            // The click only calls saveForm; the view model builds the batch and reports back
            // through the ui state's message.
            MainDialogs.button(composer, (mc3) () -> { viewModel.saveForm(); return kotlin.Unit.INSTANCE; },
                    mea.b(com.example.hxhapp.R.string.save_action_idle, composer));
        });
        return null;
    }
}
