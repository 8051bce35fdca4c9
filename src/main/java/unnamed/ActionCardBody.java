/*
 * The add-rule dialog's body: the rule's name, keywords and days of notice (UiContentLambda's
 * rule fields, kind 13).
 */
package unnamed;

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

    /* A text field over a state, as the settings cards draw their fields. */
    static void field(StateHolder state, String label, String placeholder, Composer composer) {
        TapHandler.textField((String) state.getValue(), (ConfigAction) text -> {
            state.setValue(text);
            return Unit.INSTANCE;
        }, label, null, placeholder, null, null, true, false, null, composer, 0, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return new UiContentLambda(title, description, textSize, kind).invoke(composer, changed);
    }
}
