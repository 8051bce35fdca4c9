/*
 * The admin check dialog's content: a masked field bound to the entered admin password.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ValueLambda2 implements BinaryCallback {
    public final MutableValue input;
    public final byte kind;

    public ValueLambda2(MutableValue input, byte kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.field(composer, input, R.string.comp_admin_pwd);
        return Unit.INSTANCE;
    }
}
