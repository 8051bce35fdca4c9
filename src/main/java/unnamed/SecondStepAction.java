/*
 * The second step of the three-step form (see FirstStepAction).
 */
package unnamed;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * Takes everything from FirstStepAction except submit. The constructor forwards all eight
 * arguments unchanged.
 */
public final class SecondStepAction extends FirstStepAction implements StepCallback {
    public SecondStepAction(CoroutineScope scope, MutableValue busy, MutableValue message, Context context,
            ValueHolder3 holder, ConfigAction onChange, BinaryCallback callback, ActionFunction done) {
        super(scope, busy, message, context, holder, onChange, callback, done);
    }

    @Override
    public void submit(String input, boolean flag) {
        // Passes step 1 and the input to the inherited run. The flag is not read.
        run(1, input);
    }
}
