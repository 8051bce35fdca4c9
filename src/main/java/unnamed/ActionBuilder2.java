/*
 * The join dialog's cancel button: calls the given action, disabled while a request runs.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ActionBuilder2 implements BinaryCallback {
    public final ActionFunction action;
    public final MutableValue busy;
    public final byte kind;

    public ActionBuilder2(ActionFunction action, MutableValue busy, byte kind) {
        this.action = action;
        this.busy = busy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.button(composer, R.string.dialog_btn_cancel, action, !TransitionDefaults.on(busy));
        return Unit.INSTANCE;
    }
}
