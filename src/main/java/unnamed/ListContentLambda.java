/*
 * Confirm button of the team watch screen's one-tap sync sheet: closes the sheet and sends the
 * listed items to the team's watch list (TeamWatchScreens.submitWatchItems); disabled while sending.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Implements both interfaces: the no-argument invoke is the click action, and the two-argument
 * invoke draws the button and passes this object itself as its onClick.
 */
public final class ListContentLambda implements BinaryCallback, ActionFunction {
    public final MutableValue activeSnapshot, selectedKeys, loadingMore, deleting, snapshotId, recentBarcode,
            sortDescriptor, refreshing;
    public final Context context;
    public final SnapshotStateList historyItems, dialogItems, keys, records;
    public final String teamId, deviceId;

    public ListContentLambda(MutableValue activeSnapshot, MutableValue selectedKeys, MutableValue loadingMore,
            MutableValue deleting, MutableValue snapshotId, MutableValue recentBarcode, MutableValue sortDescriptor,
            MutableValue refreshing, Context context, SnapshotStateList historyItems, SnapshotStateList dialogItems,
            SnapshotStateList keys, SnapshotStateList records, String teamId, String deviceId) {
        this.activeSnapshot = activeSnapshot;
        this.selectedKeys = selectedKeys;
        this.loadingMore = loadingMore;
        this.deleting = deleting;
        this.snapshotId = snapshotId;
        this.recentBarcode = recentBarcode;
        this.sortDescriptor = sortDescriptor;
        this.refreshing = refreshing;
        this.context = context;
        this.historyItems = historyItems;
        this.dialogItems = dialogItems;
        this.keys = keys;
        this.records = records;
        this.teamId = teamId;
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke() {
        // activeSnapshot is set to false before the submit starts, so the sheet closes at once,
        // however long submitWatchItems takes.
        activeSnapshot.setValue(Boolean.FALSE);
        // The states are passed in a different order from the constructor's: deleting comes before
        // loadingMore, and records before dialogItems. A change to either signature must keep
        // these positions matched.
        TeamWatchScreens.submitWatchItems(historyItems, keys, context, teamId, deviceId, deleting, loadingMore, snapshotId,
                recentBarcode, sortDescriptor, refreshing, records, dialogItems);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Whether the button is enabled comes from TeamWatchScreens.isSubmitting on loadingMore,
        // so the button is disabled while that check reports a send in progress.
        ComposeComponents.textButton(this, null, !TeamWatchScreens.isSubmitting(loadingMore), null, null, null,
                ColorDefaults.neutral, (Composer) composer, 0, 0);
        return kotlin.Unit.INSTANCE;
    }
}
