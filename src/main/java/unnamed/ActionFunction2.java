/*
 * Dialog slots built on one state: kind 10 is the code field's label, which follows backup mode;
 * kind 8 the button that opens the team menu; the other kinds a cancel button that closes the
 * dialog whose state it holds.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ActionFunction2 implements BinaryCallback {
    public final MutableValue state;
    public final byte kind;

    public ActionFunction2(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 10) {
            TransitionDefaults.text(composer, TransitionDefaults.str(composer, TransitionDefaults.on(state) ? R.string.team_admin_mfa_hint_backup : R.string.team_admin_mfa_hint));
        } else {
            boolean open = kind == 8;
            TransitionDefaults.button(composer, open ? R.string.team_danger_title : R.string.dialog_btn_cancel, (ActionFunction) () -> {
                state.setValue(open);
                return Unit.INSTANCE;
            }, true);
        }
        return Unit.INSTANCE;
    }
}
