/*
 * The last step of the three-step form (see FirstStepAction); its check box is kept in flagState
 * and handed on with the input.
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class ThirdStepAction extends FirstStepAction implements StepCallback {
    public final MutableValue flagState;

    public ThirdStepAction(CoroutineScope scope, MutableValue busy, MutableValue message, Context context,
            ValueHolder3 holder, ConfigAction onChange, BinaryCallback callback, ActionFunction done,
            MutableValue flagState) {
        super(scope, busy, message, context, holder, onChange, callback, done);
        this.flagState = flagState;
    }

    @Override
    public void submit(String input, boolean flag) {
        flagState.setValue(flag);
        run(2, new Object[] {input, flag});
    }
}
