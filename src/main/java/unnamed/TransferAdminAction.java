/*
 * Click action of the last admin's transfer option: runs the three given actions in turn (close
 * this dialog, then open the member picker) and opens the transfer state.
 */
package unnamed;

import kotlin.Unit;

public final class TransferAdminAction implements ActionFunction {
    public final ActionFunction first, second, third;
    public final MutableValue transferState;

    public TransferAdminAction(ActionFunction first, ActionFunction second, ActionFunction third, MutableValue transferState) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.transferState = transferState;
    }

    @Override
    public Object invoke() {
        first.invoke();
        second.invoke();
        third.invoke();
        transferState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
