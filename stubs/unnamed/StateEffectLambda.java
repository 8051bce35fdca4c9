/*
 * The effect block ComposeStateHolder launches while its transition is visible or refreshing
 * (kind 2): it waits for the next frame, takes the first frame's time as the transition's start
 * and clears the refresh flag.
 */
package unnamed;

import androidx.compose.runtime.MonotonicFrameClockKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class StateEffectLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final Object owner;
    public final Object completion;
    public final byte kind;

    public StateEffectLambda(MutableState state, Object owner, Object completion, byte kind) {
        this.state = state;
        this.owner = owner;
        this.completion = completion;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object scope, Object continuation) {
        ComposeStateHolder holder = (ComposeStateHolder) owner;
        return MonotonicFrameClockKt.withFrameNanos(frame -> {
            if (holder.lastTimestamp == Long.MIN_VALUE) {
                holder.lastTimestamp = frame;
            }
            state.setValue(frame);
            holder.isRefreshing.setValue(Boolean.FALSE);
            return kotlin.Unit.INSTANCE;
        }, (Continuation<Object>) continuation);
    }
}
