/*
 * Starts the permission launcher for the notification permission the expiry reminders need.
 */
package unnamed;

public final class LauncherAction implements mc3 {
    public final ro4 launcher;
    public final byte kind;

    public LauncherAction(ro4 launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        launcher.launch("android.permission.POST_NOTIFICATIONS");
        return kotlin.Unit.INSTANCE;
    }
}
