/*
 * Closes the member screen's dialog once its cloud action has succeeded.
 */
package unnamed;

public final class InviteAction implements Runnable {
    public final InviteDialog dialog;
    public final byte kind;

    public InviteAction(InviteDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
