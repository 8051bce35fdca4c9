/*
 * Holds the arguments for one call of DialogUtils.qrCodeScannerIcon. The constructor stores
 * enabled, label, visible and the toggle callback. invoke later replays them with the Composer it
 * receives, so the same call can be run again whenever it is invoked.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleInvocation implements BinaryCallback {
    public final ActionFunction onToggle;
    public final boolean visible;
    public final String label;
    public final boolean enabled;

    public ToggleInvocation(boolean enabled, String label, boolean visible, ActionFunction onToggle, int flags) {
        this.enabled = enabled;
        this.label = label;
        this.visible = visible;
        this.onToggle = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = BitMaskUtils.toFlags(1);
        DialogUtils.qrCodeScannerIcon(this.enabled, this.label, this.visible, this.onToggle, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
