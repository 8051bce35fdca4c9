/*
 * A slot that hands one action to a button: kind 12 is a dialog's cancel button running the
 * action, kind 13 a screen's top bar (the settings title) whose button runs the action.
 */
package unnamed;

import com.example.hxhapp.R;
import kotlin.Unit;

public final class ActionSlotLambda implements BinaryCallback {
    public final ActionFunction action;
    public final byte kind;

    public ActionSlotLambda(ActionFunction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (kind == 13) {
            TextComposables.text(StringResources.stringResource(R.string.settings_title_actionbar, c), null, 0L, TextUnits.sp(20), null,
                    0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 262142);
            ComposeComponents.textButton(action, null, true, null, null, null,
                    (ComposeLambda) (scope, cc, flags) -> {
                        TextComposables.text(StringResources.stringResource(R.string.comp_team_hub_title, (Composer) cc), null, 0L, 0L, null,
                                0L, null, null, 0L, 0, false, 0, 0, null, (Composer) cc, 0, 0, 262142);
                        return Unit.INSTANCE;
                    }, c, 0, 0);
        } else {
            ComposeComponents.textButton(action, null, true, null, null, null, new DialogButtonRenderer((byte) 5), c, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
