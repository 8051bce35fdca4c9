/*
 * The invite QR dialog's clock: a child job of the effect writes the current time to its state
 * once a second, until the dialog leaves, so the countdown moves.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ValueLambda3 implements BinaryCallback {
    public final ValueState time;
    public final byte kind;

    public ValueLambda3(ValueState time, Object completion, byte kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineLauncher.launch(scope, IoDispatcher2.io, null, (BinaryCallback) (child, c) -> {
            while (CoroutineScopeKt.isActive((CoroutineScope) child)) {
                ((MutableValue) time).setValue(System.currentTimeMillis());
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    break;
                }
            }
            return Unit.INSTANCE;
        }, 2);
        return Unit.INSTANCE;
    }
}
