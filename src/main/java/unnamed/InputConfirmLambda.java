/* The add-area dialog's confirm button: adds the entered area through the view model and closes the dialog. */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

/**
 * Content of the add-area dialog's confirm slot: each composition draws a text button whose
 * handler reads the shared input state only when it is clicked.
 */
public final class InputConfirmLambda implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final StateHolder inputText;
    public final StateHolder expanded;
    public final byte kind;

    public InputConfirmLambda(ProductArchiveViewModel viewModel, StateHolder inputText, StateHolder expanded, byte kind) {
        this.viewModel = viewModel;
        this.inputText = inputText;
        this.expanded = expanded;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The handler runs on each click, so it sees the text as typed at that moment. Trimming
        // makes an input like "  " count as empty: nothing is added, but expanded still becomes
        // false, so the dialog closes either way.
        ActionFunction onClick = () -> {
            String text = ((String) inputText.getValue()).trim();
            if (!text.isEmpty()) {
                viewModel.addArea(text);
            }
            expanded.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        };
        // The trailing lambda draws the button's label from the dialog_btn_confirm string resource
        // with the composer it is given.
        ComposeComponents.textButton(onClick, null, true, null, null, null, (ComposeLambda) (scope, c, flags) -> {
            TextComposables.text(StringResources.stringResource(R.string.dialog_btn_confirm, (Composer) c), null, 0L, 0L, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, (Composer) c, 0, 0, 262142);
            return Unit.INSTANCE;
        }, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}
