/* The action card dialog's body: fields for the card's title, description and text size. */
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

    static void field(StateHolder state, String label, Composer composer) {
        TapHandler.textField((String) state.getValue(), (ConfigAction) text -> {
            state.setValue(text);
            return Unit.INSTANCE;
        }, label, null, null, null, null, true, false, null, composer, 0, 0);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        field(title, "Title", c);
        field(description, "Description", c);
        field(textSize, "Text size", c);
        return Unit.INSTANCE;
    }
}
