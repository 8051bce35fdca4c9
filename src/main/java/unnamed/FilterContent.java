/*
 * Header of the browsed snapshot records: the snapshot's label, the record total, how many records
 * are chosen for the watch, and a check that chooses or clears all loaded records.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

/**
 * Compose content for the header, run by the composer with the scope, the composer and the change
 * flags. It reads the loaded records and the chosen list again on each run, so the check and the
 * counts follow their current state.
 */
public final class FilterContent implements ComposeLambda {
    public final MutableValue label, total, results;
    public final SnapshotStateList chosen;

    public FilterContent(MutableValue label, MutableValue total, MutableValue results, SnapshotStateList chosen) {
        this.label = label;
        this.total = total;
        this.results = results;
        this.chosen = chosen;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        List loaded = (List) results.getValue();
        // The header counts as all chosen only when at least one record is loaded and every loaded
        // one is in chosen. An empty list never shows as checked, and chosen may also hold records
        // that are not in this load.
        boolean all = !loaded.isEmpty() && chosen.containsAll(loaded);
        HeaderContent.column(composer, 0x7a14, Mods.padding(null, 16f, 8f, 0), () -> {
            String name = (String) label.getValue();
            // A null or empty label leaves out the name line instead of drawing a blank one.
            if (name != null && !name.isEmpty()) {
                HeaderContent.line(composer, name, 0L, 15, true);
            }
            HeaderContent.line(composer, StringResources.formatted(R.string.check_ui_vb_record_count,
                    new Object[]{total.getValue()}, composer), ConfigValue.DEFAULT.secondaryText, 12, false);
            // The check is disabled while nothing is loaded, so the toggle below runs only with a
            // non-empty list.
            HeaderContent.check(composer, 0x7a15, all, !loaded.isEmpty(), StringResources.formatted(
                    R.string.batch_op_selected_count_fmt, new Object[]{chosen.size()}, composer), () -> {
                        // Clearing removes only the loaded records and keeps any chosen from
                        // elsewhere. Choosing adds each missing record and skips those already
                        // present, so nothing is added twice. For example, with A, B and C loaded
                        // and B chosen, A and C are added and the count goes from 1 to 3.
                        if (all) {
                            chosen.removeAll(loaded);
                        } else {
                            for (Object item : loaded) {
                                if (!chosen.contains(item)) chosen.add(item);
                            }
                        }
                        return Unit.INSTANCE;
                    });
        });
        return Unit.INSTANCE;
    }
}
