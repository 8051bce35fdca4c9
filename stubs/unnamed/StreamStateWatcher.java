/*
 * Stand-in for a CameraX preview internal (renamed): reports the preview's stream state and holds
 * the future it waits on.
 */
package unnamed;

import java.util.concurrent.Future;

public abstract class StreamStateWatcher {
    public Future pendingFuture;

    public abstract void updateState(StreamStatus status);
}
