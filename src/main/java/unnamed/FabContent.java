/*
 * Control row of the one-tap sync: a button that folds or unfolds the local records, the label the
 * added items are sent under, and the last local load error.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

/**
 * Drawn as card content with the Composer as the second argument. It reads three states: collapsed
 * must hold a Boolean, label a String, and error any object or null.
 */
public final class FabContent implements ComposeLambda {
    public final MutableValue collapsed, error, label;
    public final byte kind;

    public FabContent(MutableValue collapsed, MutableValue error, MutableValue label, byte kind) {
        this.collapsed = collapsed;
        this.error = error;
        this.label = label;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The value is read once per composition; a null value would fail when unboxed.
        boolean folded = (Boolean) collapsed.getValue();
        HeaderContent.card(composer, 0x7a20, () -> {
            // The button text names what a tap will do: the expand text while folded, the collapse
            // text otherwise.
            HeaderContent.button(composer, StringResources.getText(folded ? R.string.comp_expand_details
                    : R.string.comp_collapse_details, composer), true, false, () -> {
                        // Writes the negation of the value read at composition, so each tap flips
                        // the fold.
                        collapsed.setValue(!folded);
                        return Unit.INSTANCE;
                    });
            // Every edit is written straight back into label, so the field always shows the stored
            // text. The hint is the note string.
            TapHandler.textField((String) label.getValue(), (ConfigAction) v -> {
                label.setValue(v);
                return Unit.INSTANCE;
            }, StringResources.getText(R.string.event_log_lbl_note, composer), null, null, null, null, false, false, null,
                    composer, 0, 0);
            // The error line appears only when error is non-null. It is drawn with String.valueOf
            // in the alert color at size 12.
            Object message = error.getValue();
            if (message != null) {
                HeaderContent.line(composer, String.valueOf(message), ConfigValue.DEFAULT.alert, 12, false);
            }
        });
        return Unit.INSTANCE;
    }
}
