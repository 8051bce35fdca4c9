/*
 * Restart of the statistics' distribution list: draws it again with the same arguments.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class DistributionListLambda implements BinaryCallback {
    public final List data;
    public final String title;
    public final long accent;
    public final boolean ranked;
    /**
     * These are the flags the list was first drawn with, kept so the restart repeats the same
     * call.
     */
    public final int changed, defaults;
    public final byte kind;

    public DistributionListLambda(List data, String title, long accent, boolean ranked, int changed, int defaults, byte kind) {
        this.data = data;
        this.title = title;
        this.accent = accent;
        this.ranked = ranked;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        // The lowest bit of the saved changed flags is set before they pass through
        // updateChangedFlags, defaults is passed on unchanged, and the raw composer object is
        // wrapped with Composer.of.
        StatsComposablesKt.DistributionList(data, title, accent, ranked, Composer.of(composer),
                BitMaskUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
