/* A drag state (the renamed Compose DraggableState): the served one, handing each drag delta to the callback. */
package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.DraggableState;

import kotlin.Unit;

public final class CachedCallback {
    public final DraggableState served;

    public CachedCallback(ConfigAction onDelta) {
        this.served = DraggableKt.DraggableState(delta -> {
            onDelta.invoke(delta);
            return Unit.INSTANCE;
        });
    }
}
