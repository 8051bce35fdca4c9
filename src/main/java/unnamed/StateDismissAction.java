/*
 * Closes what a remembered state holds open: a dialog flag (2, 9, 10, 11) goes false, the screen
 * string (3, 4) goes back to "MAIN".
 */
package unnamed;

public final class StateDismissAction implements mc3 {
    public final r05 state;
    public final byte kind;

    public StateDismissAction(r05 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(kind == 3 || kind == 4 ? "MAIN" : Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
