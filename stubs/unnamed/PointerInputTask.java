/*
 * Stand-in for Compose's text field gesture jobs (renamed): kind 1 watches plain drags, kind 2
 * drags after a long press; both report to the handler. Hands on to the served gesture detectors.
 */
package unnamed;

import androidx.compose.foundation.gestures.DragGestureDetectorKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class PointerInputTask implements Function2<Object, Continuation<? super Unit>, Object> {
    public final PointerInputScope scope;
    public final InputHandler handler;
    public final byte kind;

    /**
     * The completion continuation is ignored, unlike a Kotlin suspend lambda, which keeps it; only
     * invoke's continuation drives the detector.
     */
    public PointerInputTask(PointerInputScope scope, InputHandler handler, Continuation<?> completion, byte kind) {
        this.scope = scope;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coroutineScope, Continuation<? super Unit> continuation) {
        kotlin.jvm.functions.Function1<Offset, Unit> start = offset -> {
            handler.onStart(offset.getPackedValue());
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function0<Unit> end = () -> {
            handler.onStop();
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function0<Unit> cancel = () -> {
            handler.onCancel();
            return Unit.INSTANCE;
        };
        Function2<androidx.compose.ui.input.pointer.PointerInputChange, Offset, Unit> drag = (change, delta) -> {
            handler.onDrag(delta.getPackedValue());
            return Unit.INSTANCE;
        };
        return kind == 1 ? DragGestureDetectorKt.detectDragGestures(scope, start, end, cancel, drag, continuation)
                : DragGestureDetectorKt.detectDragGesturesAfterLongPress(scope, start, end, cancel, drag, continuation);
    }
}
