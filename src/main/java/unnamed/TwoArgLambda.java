/*
 * Restart of the dashboard's section divider: draws it again.
 */
package unnamed;

import kotlin.Unit;

public final class TwoArgLambda implements BinaryCallback {
    public final int changed;
    public final byte kind;

    public TwoArgLambda(int changed, byte kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The lowest bit is set on the stored flags before the divider is redrawn, so a stored 0
        // reaches it as 1.
        DashboardScreen.sectionDivider(BitMaskUtils.updateChangedFlags(changed | 1), Composer.of(composer));
        return Unit.INSTANCE;
    }
}
