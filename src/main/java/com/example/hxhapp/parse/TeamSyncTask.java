/*
 * Runs one team sync on a worker thread in four progress steps, holding one of ParseManager's
 * request slots for the whole run. It first asks the manager to isolate the local round. If that
 * yields a boundary time, only batches after it are read page by page; otherwise all of the team's
 * batches are loaded, merged and saved, then merged again and bound to this team. Between these
 * steps it refreshes the team's invite code through the getTeamById cloud function. Valid batches
 * go to uploadBatchesInChunks, or success is reported at once when none remain, and the manager's
 * syncing flag and start time are cleared on every exit path.
 */
package com.example.hxhapp.parse;

import com.example.hxhapp.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BatchRecord;
import unnamed.EntryMerger;
import unnamed.InviteSession;
import unnamed.PreferencesHelper;

/**
 * Performs team sync: round isolation before upload, collecting local batches,
 * syncing team info and uploading the batches to the cloud.
 */
public final class TeamSyncTask implements Runnable {
    /**
     * Shared manager whose syncing flag, start time, database, context and cloud calls this task
     * reads and resets.
     */
    public final ParseSyncManager syncManager;
    public final ParseSyncManager.SyncProgressCallback progressCallback;
    public final String teamId;
    /**
     * When true, step 4 reports a member-verification progress message; the flag has no other
     * effect in this task.
     */
    public final boolean verifyMembers;
    public final String uploaderName;

    public TeamSyncTask(ParseSyncManager syncManager,
                 ParseSyncManager.SyncProgressCallback progressCallback,
                 String teamId,
                 boolean verifyMembers,
                 String uploaderName) {
        this.syncManager = syncManager;
        this.progressCallback = progressCallback;
        this.teamId = teamId;
        this.verifyMembers = verifyMembers;
        this.uploaderName = uploaderName;
    }

    @Override
    public void run() {
        ParseManager parseManager = ParseManager.getInstance();
        // Only one try is made for a slot; on refusal the syncing state is cleared here and the
        // method returns before the try block, so the finally never releases a slot this run did
        // not take.
        if (!parseManager.tryAcquireRequestSlot()) {
            syncManager.syncing = false;
            syncManager.syncStartTime = 0;
            progressCallback.onError(syncManager.context.getString(R.string.sync_err_max_connections));
            return;
        }
        try {
            InviteSession team = syncManager.database.teamDao().getTeam(teamId);
            syncManager.database.teamStateDao().getByTeam(teamId);

            // Check if current user is admin
            boolean isAdmin = syncManager.isCurrentUserAdmin(teamId);

            // ========== Step 1: Isolate current round before upload ==========
            progressCallback.onProgress(1, 4, syncManager.context.getString(R.string.sync_progress_isolating_old_round));
            syncManager.checkCancelled();
            ParseSyncManager.RoundIsolationResult isolationResult =
                    syncManager.isolateLocalRoundBeforeUpload(progressCallback, teamId);
            // A boundary is used only when the isolation result's failed flag is set; any other
            // outcome yields zero, and a boundary that is not positive means all local batches are
            // collected instead.
            long cloudOldRoundMaxSyncTime = isolationResult.failed ? isolationResult.boundaryMs : 0;
            boolean hasIsolation = cloudOldRoundMaxSyncTime > 0;

            // ========== Step 2: Collect local batches (obtain pending uploads) ==========
            List<BatchRecord> pendingUploads;
            // With a boundary, nothing is loaded now and the list stays empty; the batches are
            // read from the database in step 4.
            if (hasIsolation) {
                // Batches are read page by page in Step 4
                pendingUploads = new ArrayList<>();
                progressCallback.onProgress(2, 4, syncManager.context.getString(R.string.sync_progress_collecting_new));
            } else {
                // Collect all local batches of the team
                pendingUploads = syncManager.database.batchDao().getAllForTeam(teamId);
                progressCallback.onProgress(2, 4, syncManager.context.getString(R.string.sync_progress_collecting_batches));
                // Local batches are merged and saved here, and the same list is merged again in
                // step 4 before upload.
                syncManager.mergeAndSaveBatches(teamId, pendingUploads);
            }

            // ========== Step 3: Sync team info ==========
            progressCallback.onProgress(3, 4, syncManager.context.getString(R.string.sync_progress_syncing_team));
            if (team != null) {
                try {
                    java.util.Map<String, Object> params = new java.util.HashMap<>();
                    params.put("teamId", team.getTeamId());
                    params.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                    params.put("requireAuth", true);
                    // Only the inviteCode field of the reply is used, and the local team row is
                    // rewritten only when that code differs; any exception in this block is
                    // dropped so the sync goes on.
                    java.util.Map<String, Object> teamInfo = syncManager.callCloudFunction("getTeamById", params, team.getTeamId(), null);
                    if (teamInfo != null && teamInfo.containsKey("inviteCode")) {
                        String cloudInvite = (String) teamInfo.get("inviteCode");
                        if (!cloudInvite.equals(team.getInviteCode())) {
                            team.setInviteCode(cloudInvite);
                            syncManager.database.teamDao().updateTeam(team);
                        }
                    }
                } catch (Exception teamSyncException) {
                }
            }

            // ========== Step 4: Build upload data per round mode ==========
            if (verifyMembers) {
                progressCallback.onProgress(4, 4, syncManager.context.getString(R.string.sync_progress_verifying_members));
            }

            List<BatchRecord> newRoundData;
            if (hasIsolation) {
                // Read batches after the round boundary in pages of 500
                newRoundData = new ArrayList<>();
                int offset = 0;
                // With 1200 rows after the boundary, pages at offsets 0, 500 and 1000 return 500,
                // 500 and 200 rows and the short last page ends the loop; with exactly 1000 rows a
                // third, empty page ends it instead.
                while (true) {
                    // Cancellation is checked before every page, so a long read can stop between
                    // queries.
                    syncManager.checkCancelled();
                    List<BatchRecord> chunk = syncManager.database.batchDao()
                            .getPageAfter(offset, cloudOldRoundMaxSyncTime, teamId);
                    if (chunk == null || chunk.isEmpty()) break;
                    for (BatchRecord b : chunk) {
                        // Invalid batches are skipped but still count toward the page size, so the
                        // offset keeps matching database rows.
                        if (ParseSyncManager.isValidBatch(b)) {
                            newRoundData.add(b);
                        }
                    }
                    if (chunk.size() < 500) break;
                    offset += 500;
                }
            } else {
                // Merge the collected batches and bind them to this team
                List<BatchRecord> mergedBatches = EntryMerger.mergeAndSync(pendingUploads, null);
                newRoundData = new ArrayList<>();
                for (BatchRecord b : mergedBatches) {
                    String ownerTeamId = b.getTeamId();
                    // A batch whose team id is null, blank or another team's is rewritten to this
                    // team on the record itself, so every uploaded record carries teamId.
                    if (ownerTeamId == null || ownerTeamId.trim().isEmpty() || !teamId.equals(ownerTeamId)) {
                        b.setTeamId(teamId);
                    }
                    if (ParseSyncManager.isValidBatch(b)) {
                        newRoundData.add(b);
                    }
                }
            }
            // Reports how many valid batches are about to be uploaded.
            progressCallback.onProgress(4, 4, syncManager.context.getString(R.string.sync_progress_uploading_batches_fmt, newRoundData.size()));

            // The stored user id, or an empty string when none is stored, is passed along with the
            // device id and uploader name.
            if (!newRoundData.isEmpty()) {
                syncManager.uploadBatchesInChunks(
                        newRoundData,
                        teamId,
                        isAdmin,
                        ParseManager.getInstance().getOrCreateDeviceId(),
                        uploaderName,
                        PreferencesHelper.getPreferences(syncManager.context).getString("user_id", ""),
                        progressCallback);
            } else {
                // With nothing to upload, the sync ends here with success.
                progressCallback.onSuccess();
            }
        } catch (ParseSyncManager.SyncCancelledException e) {
            // Cancellation passes its own message through; any other exception is wrapped in the
            // generic sync error text.
            progressCallback.onError(e.getMessage());
        } catch (Exception e) {
            progressCallback.onError(syncManager.context.getString(R.string.sync_err_unknown_fmt, e.getMessage()));
        } finally {
            // Runs after success, cancellation and error alike, clearing the manager's syncing
            // state and returning the slot taken at the start.
            syncManager.syncing = false;
            syncManager.syncStartTime = 0;
            parseManager.releaseRequestSlot();
        }
    }
}
