/*
 * Tracks the current camera id list and last error and pushes both to registered listeners, each
 * on its own executor. The first registration starts a refresh job in scope that runs the data
 * source through a chain of flow stages, and removing the last listener cancels it.
 * updateCameraIds replaces the state and notifies only on a real change. lock guards cameraIds,
 * error and isStarted, while isRefreshing separately guards launching and cancelling the job.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

/**
 * Keeps the list of available camera ids and notifies registered listeners when it or the
 * last error changes.
 */
public final class CameraPresenceProvider implements TaskScheduler<CameraPresenceListener> {
    public final Object lock;
    public Job cameraJob;
    public final AtomicBoolean isRefreshing;
    public List cameraIds;
    public final Continuation2 dataSource;
    public final CoroutineScope2 scope;
    public Throwable error;
    public boolean isStarted;
    public final CopyOnWriteArrayList listeners;
    public final CameraManager cameraManager;

    public CameraPresenceProvider(CameraPresenceSource dataSource, CoroutineScope2 scope, List cameraIds, Context context) {
        // The getClass calls here and below serve as null checks: a null argument throws
        // NullPointerException at once.
        dataSource.getClass();
        this.lock = new Object();
        this.listeners = new CopyOnWriteArrayList();
        this.error = null;
        this.isStarted = false;
        ArrayList cameraInfoList = new ArrayList<>();
        for (Object camId : cameraIds) {
            camId.getClass();
            cameraInfoList.add(CameraIdentifier.create((String) camId, null, null));
        }
        this.cameraIds = cameraInfoList;
        this.dataSource = dataSource;
        this.scope = scope;
        this.isRefreshing = new AtomicBoolean(false);
        Object systemService = context.getSystemService("camera");
        systemService.getClass();
        this.cameraManager = (CameraManager) systemService;
    }

    /**
     * Registers the listener, starts the refresh on the first registration, then posts the current
     * ids and error straight to this listener on its executor so it need not wait for a change.
     */
    @Override
    public final void schedule(Executor executor, CameraPresenceListener pendingTask) {
        executor.getClass();
        this.listeners.add(new ResultHolder(executor, pendingTask));
        List unmodifiableList;
        Throwable downsampleThrowable;
        synchronized (this.lock) {
            // Checked under the lock so concurrent first registrations start one refresh; the
            // emptiness test covers a cancel that removed the listener in between.
            if (!this.isStarted && !this.listeners.isEmpty()) {
                this.isStarted = true;
                startRefresh();
            }
            unmodifiableList = Collections.unmodifiableList(this.cameraIds);
            downsampleThrowable = this.error;
        }
        ResultHolder holder = new ResultHolder(executor, pendingTask);
        executor.execute(new SyncTask2(downsampleThrowable, holder, unmodifiableList, (byte) 0));
    }

    /**
     * Removes only the first holder whose listener equals pendingTask; an unknown listener changes
     * nothing but still runs the stop check below.
     */
    @Override
    public final void cancel(CameraPresenceListener pendingTask) {
        ResultHolder target = null;
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ResultHolder holder = (ResultHolder) iterator.next();
            if (holder.listener.equals(pendingTask)) {
                target = holder;
                break;
            }
        }
        if (target != null) {
            this.listeners.remove(target);
        }
        synchronized (this.lock) {
            if (this.isStarted && this.listeners.isEmpty()) {
                this.isStarted = false;
                // The job is cancelled only if a refresh was marked running, and isRefreshing is
                // reset first so a later startRefresh can launch a fresh one.
                if (this.isRefreshing.compareAndSet(true, false)) {
                    Job job = this.cameraJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    this.cameraJob = null;
                }
            }
        }
    }

    /**
     * Returns a future completed by a coroutine launched in scope; if launching throws, the
     * exception is set on the returned future instead of propagating.
     */
    public final ListenableFuture fetchCameraPresence() {
        FutureCompleter future = new FutureCompleter();
        future.cancellationFuture = new PendingFuture();
        CompleterFuture resolver = new CompleterFuture(future);
        future.future = resolver;
        future.tag = ColorTypeMapper.class;
        try {
            SuspendBlock coroutine =
                    new SuspendBlock(this, future, null, (byte) 7);
            CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
            future.tag = "FetchData for PipeCameraPresence0";
        } catch (Exception e) {
            resolver.setException(e);
        }
        return resolver;
    }

    public final void startRefresh() {
        // Returns at once while a refresh is marked running, so repeated calls launch a single
        // job.
        if (!this.isRefreshing.compareAndSet(false, true)) {
            return;
        }
        Job job = this.cameraJob;
        if (job != null) {
            job.cancel(null);
        }
        Ref.BooleanRef initialLoading = new Ref.BooleanRef();
        initialLoading.element = true;
        SourceFlow source = new SourceFlow(this.dataSource, (byte) 0);
        CategoryCoroutine refreshAction = new CategoryCoroutine(this, initialLoading, null, (byte) 16);
        UpstreamFlow distinctFlow = new UpstreamFlow(source, refreshAction, (byte) 4);
        PresenceUpdateBlock loader2 = new PresenceUpdateBlock(this, null);
        UpstreamFlow buffered = new UpstreamFlow(distinctFlow, loader2, (byte) 1);
        FlowCollectBlock coroutine =
                new FlowCollectBlock(buffered, null, (byte) 7);
        this.cameraJob = CoroutineLauncher.launch(this.scope, null, null, coroutine, 3);
    }

    /**
     * Example: ids [a, b] with no error followed by the same [a, b] sends nothing; an error then
     * notifies, but a second error while ids are already empty and an error is set does not, even
     * with a different throwable.
     */
    public final void updateCameraIds(List newIds, Throwable throwable) {
        boolean changed;
        List currentIds;
        Throwable currentError;
        synchronized (this.lock) {
            if (throwable != null) {
                changed = this.error == null || !this.cameraIds.isEmpty();
                this.error = throwable;
                this.cameraIds = Collections.EMPTY_LIST;
            } else {
                newIds.getClass();
                changed = this.error != null || !this.cameraIds.equals(newIds);
                this.error = null;
                this.cameraIds = newIds;
            }
            currentIds = Collections.unmodifiableList(this.cameraIds);
            currentError = this.error;
        }
        // Listeners are notified outside the lock through their executors, all with the same
        // read-only snapshot.
        if (changed) {
            this.listeners.size();
            for (ResultHolder holder : (CopyOnWriteArrayList<ResultHolder>) this.listeners) {
                holder.executor.execute(new SyncTask2(currentError, holder, currentIds, (byte) 0));
            }
        }
    }
}
