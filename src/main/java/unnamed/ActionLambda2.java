/*
 * Click actions on two states: kind 7 flips the admin login's backup-code mode and clears the code
 * entry; kind 2 closes the admin check dialog and leaves backup mode.
 */
package unnamed;

import kotlin.Unit;

public final class ActionLambda2 implements ActionFunction {
    public final MutableValue first;
    public final MutableValue second;
    public final byte kind;

    public ActionLambda2(MutableValue first, MutableValue second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            first.setValue(!TransitionDefaults.on(first));
            second.setValue("");
        } else {
            first.setValue(Boolean.FALSE);
            second.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
