/*
 * Composes ReturnStatusDialog again with its first arguments (its restart block).
 */
package unnamed;

public final class ScopeRestartAction implements BinaryCallback {
    public final ReturnStatus returnStatus;
    public final mc3 onDismiss;
    public final int changed;
    public final byte kind;

    public ScopeRestartAction(ReturnStatus returnStatus, mc3 onDismiss, int changed, byte kind) {
        this.returnStatus = returnStatus;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object c, Object force) {
        // Reruns the dialog with the stored returnStatus and onDismiss. The untyped composer is
        // wrapped by Composer.of, and changed | 1 passes the stored mask with its lowest bit set.
        MainScreensKt.ReturnStatusDialog(returnStatus, onDismiss, Composer.of(c), changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
