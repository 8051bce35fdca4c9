/*
 * A dialog's close button: calls the given action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ActionBuilder implements BinaryCallback {
    public final ActionFunction action;
    public final byte kind;

    public ActionBuilder(ActionFunction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Draws one always-enabled button labelled with the cancel string that runs the given
        // action. The changed argument is not read.
        TransitionDefaults.button(composer, R.string.dialog_btn_cancel, action, true);
        return Unit.INSTANCE;
    }
}
