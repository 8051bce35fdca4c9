/*
 * Restart of the dashboard: draws showDashboard again with the same arguments.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds every argument of one showDashboard call, so the composition can run the call again with
 * the same values whenever it redraws the dashboard.
 */
public final class DashboardRestart implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final ActionFunction[] actions;
    public final ComposeModifier modifier;
    public final int changed;

    public DashboardRestart(ProductArchiveViewModel viewModel, ActionFunction a0, ActionFunction a1, ActionFunction a2,
            ActionFunction a3, ActionFunction a4, ActionFunction a5, ActionFunction a6, ActionFunction a7,
            ActionFunction a8, ActionFunction a9, ActionFunction a10, ActionFunction a11, ActionFunction a12,
            ActionFunction a13, ComposeModifier modifier, int changed) {
        this.viewModel = viewModel;
        // The fourteen actions are kept in the order they were passed, and invoke reads them back
        // by index 0 to 13, so this order must match showDashboard's parameters.
        this.actions = new ActionFunction[]{a0, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13};
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ActionFunction[] a = actions;
        // The flags argument is ignored. The low bit of the stored changed value is set and passed
        // through BitMaskUtils.updateChangedFlags before the call.
        DashboardScreen.showDashboard(viewModel, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11],
                a[12], a[13], modifier, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
