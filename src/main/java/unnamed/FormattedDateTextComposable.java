/* The add-area dialog's name field, bound to the entered text. */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * A controlled field: it shows the current value of text, and each edit writes straight back to
 * text, so the field and the dialog share one state.
 */
public final class FormattedDateTextComposable implements BinaryCallback {
    public final StateHolder text;
    public final byte kind;

    public FormattedDateTextComposable(StateHolder text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        // The lambda returns Unit because the text field's change callback must return a value.
        TapHandler.textField((String) text.getValue(), (ConfigAction) value -> {
            text.setValue(value);
            return Unit.INSTANCE;
        }, StringResources.stringResource(R.string.dialog_area_name_label, c), null,
                StringResources.stringResource(R.string.dialog_area_name_ph_settings, c), null, null, true, false, null, c, 0, 0);
        return Unit.INSTANCE;
    }
}
