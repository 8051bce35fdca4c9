/*
 * Closes the team watch screen's add sheet (kind 17): clears its flag.
 */
package unnamed;

public final class ToggleHandler implements ActionFunction {
    public final MutableValue state;
    public final byte kind;

    public ToggleHandler(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        state.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
