package unnamed;

import android.view.Choreographer;

/* Stand-in for DynamicAnimation's frame callback (renamed): runs the frame task on a frame. */
public final class FrameCallback implements Choreographer.FrameCallback {
    public final Runnable task;

    public FrameCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        task.run();
    }
}
