/* Cancellation cause for a job that is stopped: kind 1 when its effect left the composition. */
package unnamed;

import java.util.concurrent.CancellationException;

public final class StopSignal extends CancellationException {
    public final byte kind;

    public StopSignal(byte kind) {
        super(kind == 1 ? "The coroutine scope left the composition" : "Stopped");
        this.kind = kind;
    }
}
