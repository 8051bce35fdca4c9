/*
 * Runs a submitted task inside the next draw pass of the host window's decor view, using a draw
 * listener that is registered once. execute stores the task and forces a redraw. onDraw runs the
 * task, then unregisters the listener once the host's reporter shows the draw was reported. With
 * no task waiting, it also unregisters once ten seconds have passed since construction.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class DrawFrameExecutor implements Executor, Runnable, ViewTreeObserver.OnDrawListener {
    public final DrawTrackingActivity host;
    public final long deadline;
    public boolean scheduled;
    public Runnable pending;

    public DrawFrameExecutor(DrawTrackingActivity host) {
        this.host = host;
        this.deadline = SystemClock.uptimeMillis() + 10000L;
    }

    public final void attachDrawListener(View view) {
        if (scheduled) {
            return;
        }
        scheduled = true;
        view.getViewTreeObserver().addOnDrawListener(this);
    }

    @Override
    public void execute(Runnable task) {
        // Only one task is held, so a second execute before the next draw replaces the first.
        pending = task;
        View view = host.getWindow().getDecorView();
        if (scheduled) {
            // invalidate is only for the main thread; other threads use postInvalidate.
            if (Preconditions.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                view.invalidate();
            } else {
                view.postInvalidate();
            }
        } else {
            view.postOnAnimation(new RunnableTask(this, (byte) 14));
        }
    }

    @Override
    public void onDraw() {
        Runnable p = pending;
        if (p != null) {
            p.run();
            pending = null;
            DrawReporter reporter = (DrawReporter) host.drawReporter.getValue();
            boolean reported;
            synchronized (reporter.lock) {
                reported = reporter.reported;
            }
            // Stop listening once the reporter has recorded the draw
            if (reported) {
                scheduled = false;
                // The removal is posted instead of done here because a ViewTreeObserver rejects
                // removing a draw listener while it is dispatching onDraw.
                host.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > deadline) {
            scheduled = false;
            host.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public void run() {
        host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
