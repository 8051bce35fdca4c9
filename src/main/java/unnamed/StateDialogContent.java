/*
 * Content of the main screen's input dialogs: 26 and 27 the cancel button that clears the dialog
 * flag, 1 and 2 the text field bound to the dialog's remembered text.
 */
package unnamed;

public final class StateDialogContent implements BinaryCallback {
    public final r05 state;
    public final byte kind;

    public StateDialogContent(r05 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        Composer composer = (Composer) c;
        if (kind == 26 || kind == 27) {
            MainDialogs.button(composer, new StateDismissAction(state, kind), mea.b(android.R.string.cancel, composer));
        } else {
            TapHandler.textField((String) state.getValue(), (kotlin.jvm.functions.Function1<Object, Object>) v -> {
                state.setValue(v);
                return kotlin.Unit.INSTANCE;
            }, "", null, null, null, null, false, false, null, composer, 0, 0);
        }
        return null;
    }
}
