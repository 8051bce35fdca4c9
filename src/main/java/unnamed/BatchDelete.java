/* The swipe row's drag callback: unless the row is being removed, moves the row's offset by the drag delta (snapped in the row's scope). */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class BatchDelete implements ConfigAction {
    public final CoroutineScope scope;
    public final MutableValue removing;
    public final AnimatableValue offsetX;
    public final byte kind;

    public BatchDelete(CoroutineScope scope, MutableValue removing, AnimatableValue offsetX, byte kind) {
        this.scope = scope;
        this.removing = removing;
        this.offsetX = offsetX;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object delta) {
        if (!Boolean.TRUE.equals(removing.getValue())) {
            float target = ((Number) offsetX.currentValue()).floatValue() + ((Number) delta).floatValue();
            Coroutines.launch(scope, null, null, (s, c) -> offsetX.real.snapTo(target, (Continuation<? super Unit>) c), 3);
        }
        return Unit.INSTANCE;
    }
}
