/*
 * The team watch screen's launched effect: loads the team's watch list once
 * (TeamWatchScreens.refreshRecords) into the screen's lists, ending the refreshing flag there, and
 * the first page of the latest snapshot's records with the team's snapshots (the paging task).
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * Starts the team watch screen's two loads in order when invoked: first the watch list refresh,
 * then the paging task for the latest snapshot. The constructor packs twelve screen states into
 * one array, and the invoke body reads them by position. The continuation argument is not kept.
 */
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
        // Index order: 0 snapshotId, 1 submitting, 2 searchQuery, 3 dateQuery, 4 sortKey, 5
        // currentPage, 6 totalCount, 7 sortExpanded, 8 sortDescriptor, 9 snapshots, 10 viewMode,
        // 11 lockState. Reordering this array changes what each index read in invoke means.
        this.states = new MutableValue[]{snapshotId, submitting, searchQuery, dateQuery, sortKey, currentPage, totalCount,
                sortExpanded, sortDescriptor, snapshots, viewMode, lockState};
        this.lastError = lastError;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        TeamWatchScreens.refreshRecords(context, teamId, deviceId, refreshing, records, dialogItems, lastError, false);
        // The task takes submitting (index 1) before snapshotId (index 0), then indexes 2 through
        // 9 in order; viewMode and lockState are not passed.
        new TeamWebhookUnbindTask(context, teamId, deviceId, states[1], states[0], states[2], states[3], states[4],
                states[5], states[6], states[7], states[8], states[9]).invoke();
        // Unit is the result of this coroutine block.
        return kotlin.Unit.INSTANCE;
    }
}
