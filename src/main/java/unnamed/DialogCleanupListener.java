/* When a dialog closes, drops its pending handler callbacks and stops its executor. */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import java.util.concurrent.ExecutorService;

public final class DialogCleanupListener implements DialogInterface.OnDismissListener {
    public final Handler handler;
    public final ExecutorService executor;
    public final byte kind;

    public DialogCleanupListener(Handler handler, ExecutorService executor, byte kind) {
        this.handler = handler;
        this.executor = executor;
        this.kind = kind;
    }

    /**
     * The handler and executor come from the caller, so everything they hold is ended here; kind
     * plays no part.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // A null token removes every pending callback and message on this handler, not only those
        // the dialog posted.
        handler.removeCallbacksAndMessages(null);
        // shutdownNow interrupts running tasks and drops queued ones; the executor takes no new
        // work afterwards, so a reopened dialog needs a fresh one.
        executor.shutdownNow();
    }
}
