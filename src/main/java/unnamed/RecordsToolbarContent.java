/*
 * Selection bar of the local records: a check that chooses or clears every record the filters
 * show, the chosen count, and the one-tap sync button that opens the confirm sheet; disabled
 * while sending or with nothing chosen.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

public final class RecordsToolbarContent implements ComposeLambda {
    public final MutableValue records, search, addedFilter, expiryFilter, submitting, sheetShown;
    public final SnapshotStateList watchedKeys, chosen;

    public RecordsToolbarContent(MutableValue records, MutableValue search, SnapshotStateList watchedKeys,
            MutableValue addedFilter, MutableValue expiryFilter, MutableValue submitting, MutableValue sheetShown,
            SnapshotStateList chosen) {
        this.records = records;
        this.search = search;
        this.watchedKeys = watchedKeys;
        this.addedFilter = addedFilter;
        this.expiryFilter = expiryFilter;
        this.submitting = submitting;
        this.sheetShown = sheetShown;
        this.chosen = chosen;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // Filtering here matches the rows, so the check and the count describe the records the
        // user sees.
        List shown = TeamWatchScreens.filterItems(search, watchedKeys, addedFilter, expiryFilter,
                (List) records.getValue());
        // An empty filtered list counts as not all chosen, so the check shows unchecked and its
        // enabling argument is false.
        boolean all = !shown.isEmpty() && chosen.containsAll(shown);
        HeaderContent.row(composer, 0x7a25, Mods.padding(Mods.fillMaxWidth(null), 16f, 4f, 0), () -> {
            // The count is the whole chosen list, which can include records the current filters
            // hide.
            HeaderContent.check(composer, 0x7a26, all, !shown.isEmpty(), StringResources.formatted(
                    R.string.batch_op_selected_count_fmt, new Object[]{chosen.size()}, composer), () -> {
                        // Only shown records are removed or added; chosen records hidden by the
                        // filters stay. Example: shown {a,b} and chosen {a,c} give all false, so a
                        // tap adds b to make {a,c,b}; the next tap removes a and b, leaving {c}.
                        if (all) {
                            chosen.removeAll(shown);
                        } else {
                            for (Object item : shown) {
                                if (!chosen.contains(item)) chosen.add(item);
                            }
                        }
                        return Unit.INSTANCE;
                    });
            Spacers.spacer(composer, Mods.width(null, 12f));
            HeaderContent.button(composer, StringResources.getText(R.string.team_legacy_onetap_btn, composer),
                    !(Boolean) submitting.getValue() && !chosen.isEmpty(), true, () -> {
                        // The tap only raises sheetShown; no records are sent here.
                        sheetShown.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    });
        });
        return Unit.INSTANCE;
    }
}
