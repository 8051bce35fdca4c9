/* The coroutine block that hides a dismissible sheet (kind 0). */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LaunchTask implements Function2<Object, Object, Object> {
    public final DismissibleState state;
    public final Object continuation;
    public final byte kind;

    public LaunchTask(DismissibleState state, Object continuation, byte kind) {
        this.state = state;
        this.continuation = continuation;
        this.kind = kind;
    }

    /**
     * The kind and both continuations are ignored, and hide runs at once.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        state.hide();
        return Unit.INSTANCE;
    }
}
