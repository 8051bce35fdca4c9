/*
 * Dismiss button of the notification settings screen's confirm dialog (kind 4): "cancel" closes it.
 */
package unnamed;

import com.example.hxhapp.R;

/**
 * kind is stored, but invoke never reads it.
 */
public final class DismissAction implements BinaryCallback {
    public final MutableValue state;
    public final byte kind;

    public DismissAction(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer c = (Composer) composer;
        // The click runs an OpenDialog on the same state with kind 27, and the button is always
        // enabled.
        ComposeComponents.textButton(new OpenDialog(state, (byte) 27), null, true, null, null, null,
                (BinaryCallback) (cc, f) -> {
                    // The label is the ui_cancel string, looked up through the inner composer cc
                    // passed to the content lambda, not the outer one.
                    Texts.text((Composer) cc, StringResources.getText(R.string.ui_cancel, (Composer) cc), null, 0L, 0L,
                            null, null, 1);
                    return kotlin.Unit.INSTANCE;
                }, c, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
