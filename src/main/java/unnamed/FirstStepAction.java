/*
 * Runs one step of the three-step form on the scope: marks it busy, hands the step number and the
 * input to the callback, then moves onChange to the next step (after the last one runs done); a
 * failure becomes the step's message.
 */
package unnamed;

import android.content.Context;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public class FirstStepAction implements StepHandler {
    public final CoroutineScope scope;
    public final MutableValue busy;
    public final MutableValue message;
    public final Context context;
    public final ValueHolder3 holder;
    public final ConfigAction onChange;
    public final BinaryCallback callback;
    public final ActionFunction done;

    public FirstStepAction(CoroutineScope scope, MutableValue busy, MutableValue message, Context context,
            ValueHolder3 holder, ConfigAction onChange, BinaryCallback callback, ActionFunction done) {
        this.scope = scope;
        this.busy = busy;
        this.message = message;
        this.context = context;
        this.holder = holder;
        this.onChange = onChange;
        this.callback = callback;
        this.done = done;
    }

    @Override
    public void submit(String input) {
        run(0, input);
    }

    final void run(int step, Object input) {
        busy.setValue(Boolean.TRUE);
        message.setValue("");
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (Function2<CoroutineScope, Object, Object>) (s, cont) -> {
                    try {
                        callback.invoke(step, input);
                        if (step == 2) {
                            done.invoke();
                        } else {
                            onChange.invoke(step + 1);
                        }
                    } catch (RuntimeException e) {
                        message.setValue(String.valueOf(e.getMessage()));
                    } finally {
                        busy.setValue(Boolean.FALSE);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }
}
