/* After a cancelled update download (kind 2), closes the download dialog. */
package unnamed;

public final class CancelNotice implements Runnable {
    public final AppUpdateManager manager;
    public final byte kind;

    public CancelNotice(AppUpdateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.dismissDialog();
    }
}
