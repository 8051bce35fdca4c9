/* Settings card content (kind 0): the switch-to-classic-screens row; a tap runs the action. */
package unnamed;

import kotlin.Unit;

public final class ew4 implements ComposeLambda {
    public final ActionFunction action;
    public final byte kind;

    public ew4(ActionFunction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ClickBoxes.box((Composer) composer, 0x6577, SizeModifiers.FILL_MAX_WIDTH, true, action, new DialogContentRenderer((byte) 6));
        return Unit.INSTANCE;
    }
}
