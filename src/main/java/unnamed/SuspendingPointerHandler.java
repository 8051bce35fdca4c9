/*
 * Supplies a Compose pointer-input handler whose body is chosen by kind. Kind 0 runs
 * PointerGestureDetector.detectGestures with drag and tap callbacks bound to the owner. Any other
 * kind runs ParallelRunner.runParallel with a fresh PointerLoopState and a callback bound to the
 * same owner.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendingPointerHandler implements PointerInputEventHandler {
    // Selects which handler body runs in invoke
    public final byte kind;
    public final PointerHandlerOwner owner;

    public SuspendingPointerHandler(PointerHandlerOwner proj, byte value) {
        this.kind = value;
        this.owner = proj;
    }

    @Override
    public final Object invoke(PointerInputScope object, Continuation object2) {
        switch (this.kind) {
            case 0:
                Object detectGestures = PointerGestureDetector.detectGestures(object, new SwitchFunction((byte) 19), new PointerDragHandler(this.owner, (byte) 11), new ReleaseChecker((byte) 23), new TapHandler(this.owner, (byte) 4), object2);
                // The suspension marker is passed back unchanged so the coroutine can resume
                // later; any other result means the work finished, reported as Unit.
                return detectGestures == SuspendState.COROUTINE_SUSPENDED ? detectGestures : Unit.INSTANCE;
            default:
                Object runParallel = ParallelRunner.runParallel(object, new PointerLoopState(this.owner, null), new Callback2(this.owner, (byte) 16), object2, 3);
                return runParallel == SuspendState.COROUTINE_SUSPENDED ? runParallel : Unit.INSTANCE;
        }
    }
}
