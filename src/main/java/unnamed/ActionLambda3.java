/*
 * Dialog slots on two states: kind 2 the admin check's cancel button (closes it and leaves backup
 * mode); kind 3 the join dialog's title, which follows the selected tab (join or create).
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ActionLambda3 implements BinaryCallback {
    public final MutableValue first;
    public final MutableValue second;
    public final byte kind;

    public ActionLambda3(MutableValue first, MutableValue second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 2) {
            TransitionDefaults.button(composer, R.string.dialog_btn_cancel, (ActionFunction) () -> {
                first.setValue(Boolean.FALSE);
                second.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, true);
        } else {
            boolean create = Integer.valueOf(1).equals(first.getValue());
            TransitionDefaults.text(composer, TransitionDefaults.str(composer, create ? R.string.dialog_create_team_title : R.string.dialog_join_team_title));
        }
        return Unit.INSTANCE;
    }
}
