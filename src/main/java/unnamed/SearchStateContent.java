/*
 * Icon of the statistics' refresh button: a refresh icon, dimmed while the statistics load.
 */
package unnamed;

import kotlin.Unit;

public final class SearchStateContent implements ComposeLambda {
    public final SearchState stats;
    public final byte kind;

    public SearchStateContent(SearchState stats, byte kind) {
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        long tint = stats != null && stats.loading ? HashSeeds.DISABLED : ConfigValue.DEFAULT.primary;
        IconKt.Icon(PlaceholderIcons.get("Filled.Refresh", false), null, Mods.size(null, 24f), tint, (Composer) c, 0, 0);
        return Unit.INSTANCE;
    }
}
