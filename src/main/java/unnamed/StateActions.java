/*
 * A product card's actions on one of its boolean states: kind 11 sets it (opens the menu), kind
 * 12 clears it (dismisses the menu), kind 13 flips it (shows or hides the details).
 */
package unnamed;

import kotlin.Unit;

public final class StateActions implements mc3 {
    public final r05 state;
    public final byte kind;

    public StateActions(r05 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 11:
                state.setValue(Boolean.TRUE);
                break;
            case 12:
                state.setValue(Boolean.FALSE);
                break;
            default:
                state.setValue(!Boolean.TRUE.equals(state.getValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
