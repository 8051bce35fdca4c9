/* A delayed main-thread callback kept under its key until it runs or is cancelled. */
package unnamed;

public final class PendingCallback {
    public final Runnable runnable;

    public PendingCallback(Runnable runnable) {
        this.runnable = runnable;
    }
}
