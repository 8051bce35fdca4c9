/*
 * Click action of the leave-team option: closes the exit-choice dialog and opens the leave
 * confirmation, or, for the last admin, the notice that the team must be handed over first.
 */
package unnamed;

import kotlin.Unit;

public final class LeaveMemberAction implements ActionFunction {
    public final boolean lastAdmin;
    public final MutableValue dialogState;
    public final MutableValue leaveState;
    public final MutableValue lastAdminState;

    public LeaveMemberAction(boolean lastAdmin, MutableValue dialogState, MutableValue leaveState, MutableValue lastAdminState) {
        this.lastAdmin = lastAdmin;
        this.dialogState = dialogState;
        this.leaveState = leaveState;
        this.lastAdminState = lastAdminState;
    }

    @Override
    public Object invoke() {
        dialogState.setValue(Boolean.FALSE);
        (lastAdmin ? lastAdminState : leaveState).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
