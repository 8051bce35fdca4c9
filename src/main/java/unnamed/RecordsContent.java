/*
 * One local record that the filters show: a check that chooses it for the one-tap sync, its parts,
 * and a mark when the team already watches it.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Draws the row at the given index of the currently filtered records; every call filters again, so
 * the index is checked against the list as it is now.
 */
public final class RecordsContent implements Function4<Object, Object, Object, Object, Object> {
    public final SnapshotStateList chosen, watchedKeys;
    public final long time;
    public final MutableValue records, search, addedFilter, expiryFilter;

    public RecordsContent(SnapshotStateList chosen, long time, MutableValue records, MutableValue search,
            SnapshotStateList watchedKeys, MutableValue addedFilter, MutableValue expiryFilter) {
        this.chosen = chosen;
        this.time = time;
        this.records = records;
        this.search = search;
        this.watchedKeys = watchedKeys;
        this.addedFilter = addedFilter;
        this.expiryFilter = expiryFilter;
    }

    @Override
    public Object invoke(Object scope, Object index, Object c, Object changed) {
        Composer composer = (Composer) c;
        // This is the same filter and the same four states the selection bar uses, so select-all
        // and the rows cover the same items.
        List shown = TeamWatchScreens.filterItems(search, watchedKeys, addedFilter, expiryFilter,
                (List) records.getValue());
        int i = (Integer) index;
        // When records or filters shrank since the rows were counted, an index past the end draws
        // nothing instead of throwing.
        if (i >= shown.size()) return Unit.INSTANCE;
        Object item = shown.get(i);
        HeaderContent.card(composer, 0x7a27, () -> {
            HeaderContent.check(composer, 0x7a28, chosen.contains(item), true,
                    HeaderContent.field(item, "productName"), () -> {
                        // This toggles the item: remove returns false when the item is absent, and
                        // then it is added. So a tap on an unchosen row adds it once, and a second
                        // tap takes it out again, never adding a duplicate.
                        if (!chosen.remove(item)) chosen.add(item);
                        return Unit.INSTANCE;
                    });
            HeaderContent.item(composer, item, time);
            // The watched mark looks up the item's key, not the item itself, in watchedKeys.
            if (watchedKeys.contains(HeaderContent.itemKey(item))) {
                HeaderContent.line(composer, StringResources.getText(R.string.ui_totp_added, composer),
                        ConfigValue.DEFAULT.primary, 12, false);
            }
        });
        return Unit.INSTANCE;
    }
}
