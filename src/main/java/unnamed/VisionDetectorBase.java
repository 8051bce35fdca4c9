/*
 * Base for detectors that run recognition on an executor through a shared DetectorManager.
 * Construction adds one user to the manager's reference count and submits a preload task. detect
 * submits one task per image. close can also be triggered by the lifecycle's destroy event. It
 * marks the detector closed once, cancels its tasks and registers a release on the manager's
 * client for when that client's work completes. After close, detect returns already-failed tasks
 * instead of throwing.
 */
package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class VisionDetectorBase implements Closeable, LifecycleEventListener {
    public static final ValueHolder LOGGER;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final Executor executor;
    public final DetectorManager manager;
    public final ButtonTag tasks;

    static {
        LOGGER = new ValueHolder("MobileVisionBase", "");
    }

    public VisionDetectorBase(DetectorManager manager, Executor executor) {
        this.manager = manager;
        this.tasks = new ButtonTag((byte) 3);
        this.executor = executor;
        ((AtomicInteger) manager.refCount).incrementAndGet();
        ButtonTag tracing = (ButtonTag) this.tasks.value;
        DetectorTask task = manager.submit(executor, PreloadCallable.INSTANCE, tracing);
        task.addListener(DirectExecutor.INSTANCE, AuthenticatorHolder.INSTANCE);
    }

    /**
     * Returns an already-failed task instead of submitting work: code 14 once closed, and code 3
     * when either side is under 32 pixels, for example a 32x31 image. It is synchronized with
     * close, so no submit can follow the closing step.
     */
    public final synchronized DetectorTask detect(InputImage image) {
        if (this.closed.get()) {
            VisionException exception = new VisionException("This detector is already closed!", 14);
            DetectorTask task = new DetectorTask();
            task.setException(exception);
            return task;
        }
        if (image.width >= 32 && image.height >= 32) {
            return this.manager.submit(this.executor, new DetectCallable(this, image, (byte) 3), (ButtonTag) this.tasks.value);
        }
        VisionException exception = new VisionException("InputImage width and height should be at least 32!", 3);
        DetectorTask task = new DetectorTask();
        task.setException(exception);
        return task;
    }

    @Override
    @LifecycleHook(LifecycleEvent.ON_DESTROY)
    public synchronized void close() {
        if (!this.closed.getAndSet(true)) {
            this.tasks.cancel();
            DetectorManager pipeline = this.manager;
            Executor executor = this.executor;
            // Throws when no user is registered. By then closed is already set, so a repeated
            // close returns without doing anything.
            if (((AtomicInteger) pipeline.refCount).get() <= 0) {
                throw new IllegalStateException();
            }
            CompletionSource completionSource = new CompletionSource();
            ReleaseRunnable releaseRunnable = new ReleaseRunnable(pipeline, completionSource, (byte) 2);
            ((TaskClient) pipeline.client).addOnCompleteListener(releaseRunnable, executor);
        }
    }
}
