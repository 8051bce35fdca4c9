/*
 * Body of the team security dialog: the note that only an admin may change security settings and
 * the button that closes this dialog and opens the admin check with an empty entry.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ComposeLambda2Ext implements BinaryCallback {
    public final ActionFunction onBack, onQrCardExpiredClick, onQrCardClick;
    public final MutableValue dialog, input, adminAuth;

    public ComposeLambda2Ext(ActionFunction onBack, ActionFunction onQrCardExpiredClick, ActionFunction onQrCardClick, MutableValue dialog, MutableValue input, MutableValue adminAuth) {
        this.onBack = onBack;
        this.onQrCardExpiredClick = onQrCardExpiredClick;
        this.onQrCardClick = onQrCardClick;
        this.dialog = dialog;
        this.input = input;
        this.adminAuth = adminAuth;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        TransitionDefaults.text(composer, TransitionDefaults.str(composer, R.string.team_admin_only_security));
        TransitionDefaults.button(composer, R.string.team_security_hint, (ActionFunction) () -> {
            dialog.setValue(Boolean.FALSE);
            input.setValue("");
            adminAuth.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, true);
        return Unit.INSTANCE;
    }
}
