/*
 * Runnable that, when run, calls HostActivity.handleUpdate on the activity for kind 0, and for any
 * other kind invalidates its options menu.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final byte kind;
    public final HostActivity activity;

    public ActionRunnable2(HostActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                HostActivity.handleUpdate(this.activity);
                break;
            default:
                this.activity.invalidateOptionsMenu();
                break;
        }
    }
}
