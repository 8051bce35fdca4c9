/*
 * Tells the update check's callback, on the UI thread, whether an update was found (the
 * two-argument form; forced tells a forced update) or not (the one-argument form).
 */
package unnamed;

public final class UpdateDialogRunnable implements Runnable {
    public final UpdateCallback callback;
    public final boolean available;
    public final boolean forced;

    public UpdateDialogRunnable(UpdateCallback callback, boolean forced) {
        this.callback = callback;
        this.available = true;
        this.forced = forced;
    }

    public UpdateDialogRunnable(UpdateCallback callback) {
        this.callback = callback;
        this.available = false;
        this.forced = false;
    }

    @Override
    public void run() {
        if (callback != null) {
            callback.onResult(available);
        }
    }
}
