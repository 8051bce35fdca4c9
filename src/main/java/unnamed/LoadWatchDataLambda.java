/*
 * The team watch screen's launched effect: loads the team's snapshots and watch list once
 * (TeamWatchScreens.refreshRecords) into the screen's lists, ending the refreshing flag there.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class LoadWatchDataLambda implements BinaryCallback {
    public final Context context;
    public final String teamId;
    public final String deviceId;
    public final MutableValue refreshing;
    public final SnapshotStateList records;
    public final SnapshotStateList dialogItems;
    public final MutableValue[] states;
    public final MutableValue lastError;

    public LoadWatchDataLambda(Context context, String teamId, String deviceId, MutableValue refreshing,
            SnapshotStateList records, SnapshotStateList dialogItems, MutableValue snapshotId, MutableValue submitting,
            MutableValue searchQuery, MutableValue dateQuery, MutableValue sortKey, MutableValue currentPage,
            MutableValue totalCount, MutableValue sortExpanded, MutableValue sortDescriptor, MutableValue snapshots,
            MutableValue viewMode, MutableValue lockState, MutableValue lastError, Object continuation) {
        this.context = context;
        this.teamId = teamId;
        this.deviceId = deviceId;
        this.refreshing = refreshing;
        this.records = records;
        this.dialogItems = dialogItems;
        this.states = new MutableValue[]{snapshotId, submitting, searchQuery, dateQuery, sortKey, currentPage, totalCount,
                sortExpanded, sortDescriptor, snapshots, viewMode, lockState};
        this.lastError = lastError;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TeamWatchScreens.refreshRecords(context, teamId, deviceId, refreshing, records, dialogItems, lastError, false);
        return kotlin.Unit.INSTANCE;
    }
}
