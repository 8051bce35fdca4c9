/*
 * Filter bar of the local records: a search field (name or barcode), chips for all or watched and
 * for expired or not (the values TeamWatchScreens.filterItems reads), and the filtered count.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import java.util.List;

import kotlin.Unit;

public final class ResultsHeaderContent implements ComposeLambda {
    public final MutableValue records, addedFilter, expiryFilter, search;
    public final SnapshotStateList watchedKeys;

    public ResultsHeaderContent(MutableValue records, SnapshotStateList watchedKeys, MutableValue addedFilter,
            MutableValue expiryFilter, MutableValue search) {
        this.records = records;
        this.watchedKeys = watchedKeys;
        this.addedFilter = addedFilter;
        this.expiryFilter = expiryFilter;
        this.search = search;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        // The count runs TeamWatchScreens.filterItems over the whole record list on every
        // invocation and keeps only the size of the result.
        int shown = TeamWatchScreens.filterItems(search, watchedKeys, addedFilter, expiryFilter,
                (List) records.getValue()).size();
        HeaderContent.card(composer, 0x7a21, () -> {
            // Each edit is written straight back into search, and the field shows search's current
            // value, so the text always follows that state.
            TapHandler.textField((String) search.getValue(), (ConfigAction) v -> {
                search.setValue(v);
                return Unit.INSTANCE;
            }, StringResources.getText(R.string.ui_search, composer), null, null, null, null, false, false, null,
                    composer, 0, 0);
            // Both chip rows write string keys into their filter values: addedFilter takes "all"
            // or "added", expiryFilter "all", "expired" or "valid".
            HeaderContent.row(composer, 0x7a22, null, () -> {
                chip(composer, addedFilter, "all", R.string.check_ui_filter_all);
                chip(composer, addedFilter, "added", R.string.ui_totp_added);
            });
            HeaderContent.row(composer, 0x7a23, null, () -> {
                chip(composer, expiryFilter, "all", R.string.check_ui_filter_all);
                chip(composer, expiryFilter, "expired", R.string.common_label_expired);
                chip(composer, expiryFilter, "valid", R.string.products_filter_normal);
            });
            // The count line is formatted with the filtered size and drawn in the secondary text
            // colour at size 12.
            HeaderContent.line(composer, StringResources.formatted(R.string.check_ui_vb_record_count,
                    new Object[]{shown}, composer), ConfigValue.DEFAULT.secondaryText, 12, false);
        });
        return Unit.INSTANCE;
    }

    /**
     * Draws one chip, checked when the filter holds its key, followed by an 8-wide spacer; tapping
     * "expired" sets expiryFilter to "expired", which unchecks "all" and "valid" on the next draw.
     */
    private static void chip(Composer composer, MutableValue filter, String value, int text) {
        // equals is called on the key, so a null filter value leaves every chip unchecked instead
        // of throwing.
        HeaderContent.check(composer, 0x7a24, value.equals(filter.getValue()), true,
                StringResources.getText(text, composer), () -> {
                    filter.setValue(value);
                    return Unit.INSTANCE;
                });
        Spacers.spacer(composer, Mods.width(null, 8f));
    }
}
