/*
 * Chains two ActionFunction instances into one, so the pair can be passed wherever a single action
 * is expected.
 */
package unnamed;

import kotlin.Unit;

/**
 * Runs two actions one after the other.
 */
public final class CombinedAction implements ActionFunction {
    public final byte kind;
    public final ActionFunction first;
    public final ActionFunction second;

    /**
     * Both actions are held as given; kind selects a branch in invoke, and every branch, default
     * included, runs the same sequence.
     */
    public CombinedAction(ActionFunction actionFunction, ActionFunction actionFunction2, byte b) {
        this.kind = b;
        this.first = actionFunction;
        this.second = actionFunction2;
    }

    /**
     * first must return normally for second to run; an exception from either propagates to the
     * caller. Both results are discarded, and Unit.INSTANCE is returned only after both
     * actions complete.
     */
    @Override public Object invoke() {
        switch (this.kind) {
            case 0:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 1:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 2:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 3:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 4:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 5:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 6:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            case 7:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
            default:
                this.first.run();
                this.second.run();
                return Unit.INSTANCE;
        }
    }
}
