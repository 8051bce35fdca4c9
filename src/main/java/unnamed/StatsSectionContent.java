/*
 * Content of a statistics card, picked by kind: 0 the overall counts, 1 the counts in the selected
 * category, 2 the expiry forecast, 3 the area distribution, 4 the uploader distribution.
 */
package unnamed;

import com.example.hxhapp.R;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * The stats object is a SearchState. Each kind reads a different group of its fields.
 */
public final class StatsSectionContent implements ComposeLambda {
    public final SearchState stats;
    public final byte kind;

    public StatsSectionContent(SearchState stats, byte kind) {
        this.stats = stats;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // When stats is null nothing is drawn at all, not even the column.
        if (stats == null) return Unit.INSTANCE;
        // A full-width column with 12 of padding. The number passed with it is its group key.
        HeaderContent.column(composer, 0x7a62, Mods.padding(Mods.fillMaxWidth(null), 12f), () -> {
            switch (kind) {
                case 0:
                    counts(composer, stats.totalCount, stats.expiringSoonCount, stats.expiredCount);
                    break;
                case 1:
                    // Same three cards as kind 0, but fed the filtered counts.
                    counts(composer, stats.filteredCount, stats.filteredExpiringSoonCount, stats.filteredExpiredCount);
                    break;
                case 2:
                    // The daily counts may be null and then go in as an empty list.
                    StatsComposablesKt.ForecastChart(list(stats.dailyCounts), composer, 0);
                    break;
                default:
                    // Any kind other than 0 to 2 falls here. Kind 3 shows the area distribution in
                    // one colour; every other kind shows the uploader distribution in another. The
                    // comp_sec_none string is passed along with the list.
                    StatsComposablesKt.DistributionList(list(kind == 3 ? stats.areaDistribution : stats.uploaderDistribution),
                            StringResources.getText(R.string.comp_sec_none, composer),
                            kind == 3 ? HashSeeds.argb(0xFF00897B) : HashSeeds.argb(0xFF5E35B1), true, composer, 0, 0);
            }
        });
        return Unit.INSTANCE;
    }

    /**
     * Maps a null list to an immutable empty list, so the charts never receive null.
     */
    private static List list(List value) {
        return value != null ? value : Collections.emptyList();
    }

    /* A row of three cards: all, expiring soon and expired. */
    private static void counts(Composer composer, int total, int expiring, int expired) {
        // The row is full width, with an 8-wide spacer between neighbouring cards.
        HeaderContent.row(composer, 0x7a63, Mods.fillMaxWidth(null), () -> {
            card(composer, R.string.screen_dash_stat_total, total, "Filled.Inventory", 0xFF1E88E5);
            Spacers.spacer(composer, Mods.width(null, 8f));
            card(composer, R.string.screen_dash_stat_expiring, expiring, "Filled.Schedule", 0xFFFB8C00);
            Spacers.spacer(composer, Mods.width(null, 8f));
            card(composer, R.string.screen_dash_stat_expired, expired, "Filled.Warning", 0xFFE53935);
        });
    }

    private static void card(Composer composer, int title, int value, String icon, int argb) {
        // The number is shown in decimal, so 42 becomes "42". Weight 1 with fill on each card
        // splits the row into equal thirds.
        StatsComposablesKt.StatsCard(StringResources.getText(title, composer), String.valueOf(value),
                PlaceholderIcons.get(icon, false), HashSeeds.argb(argb), RowItems.INSTANCE.weight(EmptyModifier.INSTANCE, 1f, true),
                composer, 0);
    }
}
