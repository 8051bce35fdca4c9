/*
 * Closes the notification settings screen's confirm dialog (kind 27): clears its flag.
 */
package unnamed;

public final class OpenDialog implements ActionFunction {
    public final MutableValue state;
    public final byte kind;

    public OpenDialog(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
