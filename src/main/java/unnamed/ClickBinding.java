/*
 * Click handler of a styled button (kind 1): runs onClick while the button is enabled.
 */
package unnamed;

import kotlin.Unit;

public final class ClickBinding implements mc3 {
    public final byte kind;
    public final ActionFunction onClick;
    public final boolean enabled;

    public ClickBinding(byte kind, ActionFunction onClick, boolean enabled) {
        this.kind = kind;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        if (enabled) {
            onClick.invoke();
        }
        return Unit.INSTANCE;
    }
}
