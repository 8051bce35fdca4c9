/*
 * The admin password dialog's content: a masked field bound to the entered password.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class CopyAction implements BinaryCallback {
    public final MutableValue input;
    public final byte kind;

    public CopyAction(MutableValue input, byte kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.field(composer, input, R.string.team_security_label_admin_password);
        return Unit.INSTANCE;
    }
}
