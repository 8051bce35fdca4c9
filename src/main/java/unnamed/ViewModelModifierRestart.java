/*
 * Restart of the statistics screen: draws StatsOverview again with the same view model.
 */
package unnamed;

import kotlin.Unit;

/**
 * Holds the view model, modifier and changed flags of one StatsOverview call, so the whole call
 * can be replayed later with exactly the same arguments.
 */
public final class ViewModelModifierRestart implements BinaryCallback {
    public final ProductArchiveViewModel viewModel;
    public final UiModifier modifier;
    public final int changed;
    public final byte kind;

    public ViewModelModifierRestart(ProductArchiveViewModel viewModel, UiModifier modifier, int changed, byte kind) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // Uses the stored changed flags with their lowest bit set, passed through
        // updateChangedFlags, and ignores the flags given to invoke; the raw composer is wrapped
        // by Composer.of.
        StatsComposablesKt.StatsOverview(viewModel, modifier, Composer.of(composer), BitMaskUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
