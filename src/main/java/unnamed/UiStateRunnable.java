/*
 * Moves the app update on, on the UI thread: kind 0 starts the download of the checked link,
 * kind 5 starts the update of a found release.
 */
package unnamed;

public final class UiStateRunnable implements Runnable {
    public final AppUpdateManager manager;
    public final byte kind;

    public UiStateRunnable(AppUpdateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.startDownload();
        } else {
            manager.startUpdate();
        }
    }
}
