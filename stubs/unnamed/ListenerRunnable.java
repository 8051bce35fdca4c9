package unnamed;

import java.util.concurrent.Future;

/* Stand-in for CameraX's future callback listener (renamed): reports a failed future. */
public final class ListenerRunnable implements Runnable {
    public final Future future;
    public final HolderTask callback;
    public final byte kind;

    public ListenerRunnable(Future future, HolderTask callback, byte kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Unlike CameraX, success is unreported and ExecutionException reaches onFailure
        // unwrapped.
        try {
            future.get();
        } catch (Throwable t) {
            callback.onFailure(t);
        }
    }
}
