/* Compose's draggable modifier (renamed): the served draggable over the drag state, calling onDragStopped (scope, velocity) when a drag ends. */
package unnamed;

import androidx.compose.foundation.gestures.DraggableKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DragGestureModifier extends qw4 {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public DragGestureModifier(CachedCallback state, GestureConfig orientation, ComposeLambda onDragStopped) {
        super(DraggableKt.draggable(Modifier.Companion, state.served, (Orientation) orientation.served, true, null, false,
                (Function3) (Function3<Object, Object, Object, Object>) (scope, offset, continuation) -> Unit.INSTANCE,
                (Function3) onDragStopped, false));
    }
}
