/*
 * Button content that follows a boolean state: kind 12 (the team security screen's
 * confirm) shows "saving" while the state is set, else "save".
 */
package unnamed;

import com.example.hxhapp.R;

public final class StateLambda implements ComposeLambda {
    public final MutableValue state;
    public final byte kind;

    public StateLambda(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        boolean busy = ((Boolean) state.getValue()).booleanValue();
        String text = StringResources.getText(busy ? R.string.team_security_saving : R.string.ui_save, c);
        TextComposables.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 131070);
        return kotlin.Unit.INSTANCE;
    }
}
