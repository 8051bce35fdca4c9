/*
 * One browsed snapshot record: a check that chooses it for the watch, its parts, and a mark when
 * the team already watches it.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Called once for each index of the result list.
 */
public final class ItemsContent implements Function4<Object, Object, Object, Object, Object> {
    public final SnapshotStateList chosen, watchedKeys;
    /**
     * Passed to HeaderContent.item with each record, so all rows render against the same time
     * value.
     */
    public final long time;
    public final MutableValue results;

    public ItemsContent(SnapshotStateList chosen, long time, MutableValue results, SnapshotStateList watchedKeys) {
        this.chosen = chosen;
        this.time = time;
        this.results = results;
        this.watchedKeys = watchedKeys;
    }

    @Override
    public Object invoke(Object scope, Object index, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The current results list is read on every call, so the index must still be in range for
        // that list.
        Object item = ((List) results.getValue()).get((Integer) index);
        HeaderContent.card(composer, 0x7a18, () -> {
            // The box is checked when chosen holds this record. The record's productName field is
            // the label.
            HeaderContent.check(composer, 0x7a19, chosen.contains(item), true,
                    HeaderContent.field(item, "productName"), () -> {
                        // A toggle: remove returns false when the record is absent, and only then
                        // is it added. It removes one occurrence at a time.
                        if (!chosen.remove(item)) chosen.add(item);
                        return Unit.INSTANCE;
                    });
            HeaderContent.item(composer, item, time);
            // The added mark shows when the record's item key is among the watched keys, whether
            // or not it is chosen.
            if (watchedKeys.contains(HeaderContent.itemKey(item))) {
                HeaderContent.line(composer, StringResources.getText(R.string.ui_totp_added, composer),
                        ConfigValue.DEFAULT.primary, 12, false);
            }
        });
        return Unit.INSTANCE;
    }
}
