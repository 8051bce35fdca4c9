/*
 * The cancel button of a team security password dialog: closes the dialog by clearing its state.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ToggleAction implements BinaryCallback {
    public final MutableValue state;
    public final byte kind;

    public ToggleAction(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.button(composer, R.string.dialog_btn_cancel, (ActionFunction) () -> {
            state.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, true);
        return Unit.INSTANCE;
    }
}
