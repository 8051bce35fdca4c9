/*
 * The add button's label: adds the ticked records to the team's watch list, with their number,
 * taken from the list the loading-more flag selects (the same choice that enables the button).
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.example.hxhapp.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class RecordsContentLambda implements Function3<Object, Object, Object, Object> {
    public final SnapshotStateList primaryRecords;
    public final SnapshotStateList secondaryRecords;
    public final MutableValue loadingMoreState;
    public final byte mode;

    public RecordsContentLambda(SnapshotStateList primaryRecords, SnapshotStateList secondaryRecords,
            MutableValue loadingMoreState, byte mode) {
        this.primaryRecords = primaryRecords;
        this.secondaryRecords = secondaryRecords;
        this.loadingMoreState = loadingMoreState;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        int count = TeamWatchScreens.isLoadingMore(loadingMoreState) ? primaryRecords.size() : secondaryRecords.size();
        Texts.text((Composer) composer, StringResources.formatted(R.string.legacy_watch_add_btn, new Object[]{count}, (Composer) composer),
                null, 0L, 0L, null, null, 1);
        return Unit.INSTANCE;
    }
}
