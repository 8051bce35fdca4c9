/* Opens what its flag state shows (the add-rule dialog, kind 18; the dashboard, kind 8): sets the flag. */
package unnamed;

import kotlin.Unit;

public final class DashboardAction implements ActionFunction {
    public final MutableValue state;
    public final byte kind;

    public DashboardAction(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
