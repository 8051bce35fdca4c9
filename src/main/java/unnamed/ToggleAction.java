/*
 * The cancel button of a team security password dialog: closes the dialog by clearing its state.
 * Kind 1 is a toggle's click action instead: it hands the callback the opposite of the value.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ToggleAction implements BinaryCallback, ActionFunction {
    public final MutableValue state;
    public final byte kind;
    public ConfigAction callback;
    public boolean value;

    public ToggleAction(ConfigAction callback, boolean value, byte kind) {
        this.state = null;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke(!value);
        return Unit.INSTANCE;
    }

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
