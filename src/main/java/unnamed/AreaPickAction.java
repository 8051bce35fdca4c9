/*
 * Confirm button of the area row: applies the picked area, then runs the row's own action.
 */
package unnamed;

import kotlin.Unit;

public final class AreaPickAction implements ActionFunction {
    public final AreaPicker picker;
    public final ActionFunction callback;
    public final byte kind;

    public AreaPickAction(AreaPicker picker, ActionFunction callback, byte kind) {
        this.picker = picker;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (picker != null) picker.invoke();
        if (callback != null) callback.invoke();
        return Unit.INSTANCE;
    }
}
