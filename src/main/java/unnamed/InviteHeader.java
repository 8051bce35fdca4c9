/*
 * The invite code dialog's confirm button: closes it through the given action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class InviteHeader implements BinaryCallback {
    public final ActionFunction onBack;
    public final byte kind;

    public InviteHeader(ActionFunction onBack, byte kind) {
        this.onBack = onBack;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.button(composer, R.string.dialog_btn_confirm, onBack, true);
        return Unit.INSTANCE;
    }
}
