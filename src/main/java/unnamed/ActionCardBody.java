/*
 * The personal notification card's body: fields for the address (mail or webhook), the SendKey
 * and the days of notice.
 */
package unnamed;

import com.example.hxhapp.R;

import kotlin.Unit;

public final class ActionCardBody implements BinaryCallback {
    public final StateHolder title;
    public final StateHolder description;
    public final StateHolder textSize;
    public final byte kind;

    public ActionCardBody(StateHolder title, StateHolder description, StateHolder textSize, byte kind) {
        this.title = title;
        this.description = description;
        this.textSize = textSize;
        this.kind = kind;
    }

    static void field(StateHolder state, String label, String placeholder, Composer composer) {
        TapHandler.textField((String) state.getValue(), (ConfigAction) text -> {
            state.setValue(text);
            return Unit.INSTANCE;
        }, label, null, placeholder, null, null, true, false, null, composer, 0, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        field(title, null, StringResources.stringResource(R.string.notif_email_url_ph, c), c);
        field(description, StringResources.stringResource(R.string.notif_sendkey_label, c),
                StringResources.stringResource(R.string.notif_sendkey_ph, c), c);
        field(textSize, StringResources.stringResource(R.string.notif_days_label, c), null, c);
        return Unit.INSTANCE;
    }
}
