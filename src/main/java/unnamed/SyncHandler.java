/* The catalog-update item's action: sets the admin password dialog's flag, which guards the update. */
package unnamed;

import kotlin.Unit;

public final class SyncHandler implements ActionFunction {
    public final MutableValue state;
    public final byte kind;

    public SyncHandler(MutableValue state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
