/*
 * Settings card content with two action rows (kind 1: the server card, the cloud server settings
 * row running the first action and the web login row running the second). A tap runs the action.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class aw4 implements ComposeLambda {
    public final ActionFunction firstAction;
    public final ActionFunction secondAction;
    public final byte kind;

    public aw4(ActionFunction firstAction, ActionFunction secondAction, byte kind) {
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.kind = kind;
    }

    private static void row(ActionFunction action, int label, Composer c) {
        ComposeComponents.textButton(action, SizeModifiers.FILL_MAX_WIDTH, true, null, null, null, (ComposeLambda) (s, cc, flags) -> {
            TextComposables.text(StringResources.stringResource(label, (Composer) cc), null, 0L, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, (Composer) cc, 0, 0, 262142);
            return Unit.INSTANCE;
        }, c, 0, 0);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        row(firstAction, R.string.parse_settings_title, c);
        row(secondAction, R.string.web_login_scan_title, c);
        return Unit.INSTANCE;
    }
}
