/*
 * Runs one of several deferred jobs, picked by a byte selector, on a target object with five
 * positional arguments. run() casts the untyped fields to what the chosen branch needs. Type 0
 * hands two nodes, two keys and a map entry to an EntryProcessor. Type 1 writes a JSON rejection
 * line to a LAN sync socket and then closes it. Type 2 looks up a matching ProductBatch through
 * Parse and schedules it locally. Every other value runs the whole join-team flow for a
 * TeamFragment on the calling thread, posting progress and result tasks to the UI thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.LanSyncActivity;
import com.example.hxhapp.parse.OfflineOperationQueue;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.io.BufferedWriter;
import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SyncTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0, 1 and 2 have their own cases, and any other value, for
     * example 3 or 7, falls into the join-team branch.
     */
    public final byte type;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object target;

    /**
     * Every branch reads all five arguments. The caller must pass objects of the exact types that
     * branch casts to, in this order, or run() throws ClassCastException.
     */
    public SyncTaskRunnable(Object target, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, byte type) {
        this.type = type;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
    }

    @Override
    public final void run() {
        byte type = this.type;
        Object arg5 = this.arg5;
        Object arg4 = this.arg4;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg1 = this.arg1;
        Object target = this.target;
        switch (type) {
            // All five arguments are passed straight through in order: two EntryNode values, two
            // EntryKey values, then the Map.Entry.
            case 0:
                ((EntryProcessor) target).process((EntryNode) arg1, (EntryNode) arg2, (EntryKey) arg3, (EntryKey) arg4, (Map.Entry) arg5);
                return;
            case 1: {
                LanSyncActivity activity = (LanSyncActivity) target;
                BufferedWriter writer = (BufferedWriter) arg1;
                JSONObject response = (JSONObject) arg2;
                String rejectReason = (String) arg3;
                AtomicBoolean responded = (AtomicBoolean) arg4;
                Socket socket = (Socket) arg5;
                // The response goes out as one line and is flushed, so a peer that reads line by
                // line gets it before the socket is closed below.
                try {
                    writer.write(response.toString());
                    writer.newLine();
                    writer.flush();
                    // The rejection notice is posted to the UI thread only when the write and
                    // flush succeeded. A write failure only logs a warning.
                    activity.runOnUiThread(new RejectNoticeTask(activity, rejectReason, (byte) 0));
                } catch (Exception e) {
                    Log.w("LanSyncActivity", "发送拒绝响应失败", e);
                } finally {
                    // always mark the request as answered and release the connection
                    responded.set(true);
                    // The responded flag is already true at this point, so it stays set even if
                    // closing the socket fails. A close failure is only logged. A null socket is
                    // skipped.
                    if (socket != null) {
                        try {
                            if (!socket.isClosed()) {
                                socket.close();
                            }
                        } catch (IOException e) {
                            Log.w("LanSyncActivity", "关闭socket失败", e);
                        }
                    }
                }
                return;
            }
            case 2: {
                RealTimeDataSync sync = (RealTimeDataSync) target;
                String teamId = (String) arg1;
                String barcode = (String) arg2;
                String manufactureDate = (String) arg3;
                String expirationDate = (String) arg4;
                String area = (String) arg5;
                try {
                    // All five fields must match for a batch to be found. getFirst returns
                    // synchronously, and any exception from the query is logged by the catch,
                    // so this branch then ends without scheduling anything.
                    ParseQuery<ParseObject> query = ParseQuery.getQuery("ProductBatch");
                    query.whereEqualTo("teamId", teamId);
                    query.whereEqualTo("barcode", barcode);
                    query.whereEqualTo("manufactureDate", manufactureDate);
                    query.whereEqualTo("expirationDate", expirationDate);
                    query.whereEqualTo("area", area);
                    ParseObject first = query.getFirst();
                    if (first != null) {
                        // When no local row has the server object's id, the batch is scheduled
                        // directly. Otherwise it goes to TaskExecutor2 wrapped in a
                        // ScheduleCreateTask of kind 1.
                        if (AppDatabase.getInstance(sync.context).getProductBatchDao().findByObjectId(first.getObjectId()) == null) {
                            sync.scheduleCreate(first);
                        } else {
                            TaskExecutor2.getInstance().execute(new ScheduleCreateTask(sync, first, (byte) 1));
                        }
                    }
                } catch (Exception e) {
                    Log.w("RealTimeDataSync", "ProductBatch query failed", e);
                }

                return;
            }
            default: {
                TeamFragment fragment = (TeamFragment) target;
                String teamCode = (String) arg1;
                String userId = (String) arg2;
                String userName = (String) arg3;
                String userPhone = (String) arg4;
                String role = (String) arg5;
                // Seconds are the unit for the 5-second delay before PendingLoadTask and for both
                // 60-second latch waits below.
                TimeUnit unit = TimeUnit.SECONDS;

                try {
                    // Each UI post first checks getHostActivity(). When that returns null, the
                    // post is skipped but the rest of the flow still runs.
                    if (fragment.getHostActivity() != null) {
                        fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 4));
                    }

                    // The old user id is captured before joinTeam and before currentUserId is
                    // overwritten. It is needed later to remove the stale member row of that user.
                    String previousUserId = fragment.currentUserId;
                    // joinTeam returns its result synchronously, so this branch blocks until the
                    // server answers. Any exception jumps to the outer catch and
                    // TeamErrorReporter.
                    ParseManager.JoinTeamResult result = ParseManager.getInstance().joinTeam(teamCode, userId, userName, userPhone, role);
                    if (result.success) {
                        String teamId = result.teamId;
                        String newUserId = result.userId;
                        String teamName = result.teamName;
                        String memberName = result.memberName;
                        String displayName = result.displayName;
                        // A successful result that lacks a team id, user id or team name counts as
                        // a failure. Whitespace-only values count as missing. Toast kind 8 is
                        // posted and the branch stops before any local write.
                        if (teamId == null || teamId.trim().isEmpty() || newUserId == null || newUserId.trim().isEmpty() || teamName == null || teamName.trim().isEmpty()) {
                            if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 8));
                                return;
                            }

                            return;
                        }

                        // A non-blank member name from the server replaces the name typed by the
                        // user, trimmed. Example: " Li " becomes "Li". That name is later used for
                        // the member row and the remote match.
                        if (memberName != null && !memberName.trim().isEmpty()) {
                            userName = memberName.trim();
                        }

                        // The team is looked up twice: once by the server team id, and once by
                        // team code through DaoQuery kind 16 inside a DatabaseTransaction.perform
                        // call.
                        InviteSession team = fragment.teamDao.findById(teamId);
                        InviteSession existingTeam = (InviteSession) DatabaseTransaction.perform((AppDatabase_Impl) fragment.teamDao.database, true, false, new ProductQueryTask(teamCode, (byte) 16));
                        // An existing row gets the new name and code, but its user id changes only
                        // when the entered userId is non-empty. A new row stores the entered
                        // userId, not the server's newUserId, and the current time as its creation
                        // time.
                        if (team != null) {
                            team.setTeamName(teamName);
                            team.setTeamCode(teamCode);
                            if (!TextUtils.isEmpty(userId)) {
                                team.setUserId(userId);
                            }
                        } else {
                            team = new InviteSession(teamId, 0, teamName, teamCode, userId);
                            team.setCreatedAt(System.currentTimeMillis());
                        }

                        // a different team stored under the same code is replaced
                        if (existingTeam != null && !teamId.equals(existingTeam.getTeamId())) {
                            fragment.memberDao.deleteByTeam(existingTeam.getTeamId());
                            fragment.teamDao.delete(existingTeam);
                        }

                        // From here on, currentUserId is the server's user id. It is also
                        // persisted under "user_id" before the team row is saved.
                        fragment.currentUserId = newUserId;
                        SharedPreferences preferences = PreferencesHelper.getPreferences(fragment.getHostContext());
                        preferences.edit().putString("user_id", fragment.currentUserId).apply();

                        try {
                            TeamDao teamDao = fragment.teamDao;
                            // The save runs through DatabaseTransaction.perform with a
                            // TeamSaveCallback. Any failure is rethrown, so the flow stops at the
                            // outer catch when the team row was not written.
                            DatabaseTransaction.perform((AppDatabase_Impl) teamDao.database, false, true, new TeamSaveCallback(teamDao, team, (byte) 0));
                        } catch (Exception e) {
                            throw e;
                        }

                        // The two pending-migration keys are written before
                        // migratePersonalProducts and removed only when it returns normally. If it
                        // throws, the keys remain set, and the log message says the migration will
                        // be retried.
                        if (result.needsMigration) {
                            preferences.edit().putString("personal_cloud_migration_pending_team", teamId).putString("personal_cloud_migration_pending_user", newUserId).apply();
                            if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new DispatchTaskRunnable(fragment, result, (byte) 27));
                            }

                            try {
                                ParseManager.getInstance().migratePersonalProducts(teamId, newUserId);
                                preferences.edit().remove("personal_cloud_migration_pending_team").remove("personal_cloud_migration_pending_user").apply();
                            } catch (Exception e) {
                                Log.w("TeamFragment", "个人云端记录迁移未完成，将自动重试", e);
                            }
                        }

                        teamId = team.getTeamId();
                        // When the server assigned a different user id, the previous user's member
                        // row is cleaned up. If it belonged to another team, that team row and all
                        // of its member rows are dropped. If it belonged to this team, only that
                        // one member row is deleted.
                        if (previousUserId != null && !previousUserId.equals(fragment.currentUserId)) {
                            TeamMember previousMember = fragment.memberDao.findByUserId(previousUserId);
                            if (previousMember != null) {
                                if (!teamId.equals(previousMember.getTeamId())) {
                                    InviteSession previousTeam = fragment.teamDao.findById(previousMember.getTeamId());
                                    if (previousTeam != null) {
                                        fragment.teamDao.delete(previousTeam);
                                    }

                                    fragment.memberDao.deleteByTeam(previousMember.getTeamId());
                                } else {
                                    fragment.memberDao.delete(previousMember);
                                }
                            }
                        }

                        // Example: rejoining the same team with the same user id finds the member.
                        // Only its name, online flag and last-active time are refreshed, toast
                        // kind 9 is shown, and no sync runs.
                        TeamMember member = fragment.memberDao.find(fragment.currentUserId, teamId);
                        if (member != null) {
                            member.setName(userName);
                            member.setOnline(true);
                            member.setLastActive(System.currentTimeMillis());
                            fragment.memberDao.update(member);
                            fragment.currentTeamId = teamId;
                            if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 9));
                            }
                        } else {
                            // When the user's only member row belongs to a different team, that
                            // membership is dropped. So are the old team's tasks, its offline
                            // queue, its sync-version key, its team row and its member rows.
                            TeamMember oldMember = fragment.memberDao.findByUserId(fragment.currentUserId);
                            if (oldMember != null && !teamId.equals(oldMember.getTeamId())) {
                                fragment.memberDao.delete(oldMember);
                                if (oldMember.getTeamId() != null) {
                                    String oldTeamId = oldMember.getTeamId();

                                    // clear local data and sync state of the team that was left
                                    try {
                                        // The nested try blocks keep going past failures. A failed
                                        // task delete does not stop the offline queue from being
                                        // cleared, and a failure there does not stop the
                                        // sync-version key from being removed.
                                        try {
                                            try {
                                                fragment.taskDao.deleteByTeam(oldTeamId);
                                            } catch (Exception e) {
                                            }

                                            OfflineOperationQueue.getInstance(fragment.getHostContext()).clearTeam(oldTeamId);
                                        } catch (Exception e) {
                                        }

                                        Context context = fragment.getHostContext();
                                        context.getApplicationContext();
                                        SharedPreferences syncState = context.getSharedPreferences("kafka_sync_state", 0);
                                        AppDatabase.getInstance(context).getProductBatchDao();
                                        Executors.newSingleThreadExecutor();
                                        // Only the key for the old team is removed. Example: old
                                        // team "t1" loses "last_sync_version_t1" from
                                        // "kafka_sync_state", and other teams' keys stay.
                                        syncState.edit().remove("last_sync_version_" + oldTeamId).apply();
                                    } catch (Exception e) {
                                    }

                                    InviteSession oldTeam = fragment.teamDao.findById(oldTeamId);
                                    if (oldTeam != null) {
                                        fragment.teamDao.delete(oldTeam);
                                    }

                                    fragment.memberDao.deleteByTeam(oldMember.getTeamId());
                                }
                            }

                            // Toast kinds 10 and 11 are posted one after the other. They are
                            // posted even when no old membership was cleared.
                            if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 10));
                            }

                            if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 11));
                            }

                            String currentUserId = fragment.currentUserId;
                            // Without a non-blank current user id, no member row is created and
                            // toast kind 12 is shown. No upload, merge or sync happens in that
                            // case.
                            if (currentUserId != null && !currentUserId.trim().isEmpty()) {
                                TeamMember newMember = new TeamMember(currentUserId, teamId, userName, "成员");
                                newMember.setOnline(true);
                                newMember.setLastActive(System.currentTimeMillis());
                                Writer database = AppDatabase.getInstance(fragment.getHostContext());
                                // The new member is saved inside runInTransaction through
                                // BackgroundTask kind 17, wrapped in SensorSupplier. The task also
                                // receives both the current and the previous user id.
                                BackgroundTask saveTask = new BackgroundTask(fragment, currentUserId, previousUserId, newMember, (byte) 17);
                                database.runInTransaction(new SensorSupplier(saveTask, (byte) 16));
                                String storedName;
                                // The stored "user_name" prefers the server's displayName. When
                                // that is empty, it falls back to FutureBridge.displayNameFor on
                                // the new member.
                                if (!TextUtils.isEmpty(displayName)) {
                                    storedName = displayName;
                                } else {
                                    storedName = FutureBridge.displayNameFor(fragment.memberDao, newMember);
                                }

                                preferences.edit().putString("user_name", storedName).apply();
                                fragment.currentTeamId = teamId;

                                // upload the member only when the server does not list it yet
                                try {
                                    // The remote member list is searched for an entry whose user
                                    // id and name both equal the local ones. The first match ends
                                    // the loop with no upload. Example: the server lists u1/"A"
                                    // while the local member is u1/"B", so the member is uploaded.
                                    // Fetch errors skip the upload.
                                    Iterator iterator = ParseManager.getInstance().getTeamMembers(teamId).iterator();

                                    TeamMember remoteMember;
                                    do {
                                        if (!iterator.hasNext()) {
                                            // The upload runs as a FutureTask on TaskExecutor2.
                                            // PendingLoadTask, holding that same future, is
                                            // scheduled on the executor's scheduler to run 5
                                            // seconds later.
                                            FutureTask task = new FutureTask(new MemberUploadTask(newMember, (byte) 3));
                                            TaskExecutor2 executor = TaskExecutor2.getInstance();
                                            executor.executeTask(task);
                                            PendingLoadTask timeoutTask = new PendingLoadTask(task, (byte) 29);
                                            ((ScheduledExecutorService) executor.scheduler).schedule(timeoutTask, 5L, unit);
                                            break;
                                        }

                                        remoteMember = (TeamMember) iterator.next();
                                    } while (!remoteMember.getUserId().equals(currentUserId) || !remoteMember.getName().equals(userName));
                                } catch (Exception e) {
                                }

                                if (fragment.getHostActivity() != null) {
                                    fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 13));
                                }

                                // The migration flag "product_batch_team_migration_v1_<teamId>" is
                                // set after the merge whatever count it returned. It is set only
                                // when the team id is non-empty and a context is available.
                                int mergedCount = fragment.mergeLocalTeamRecords(teamId);
                                if (!TextUtils.isEmpty(teamId) && fragment.getHostContext() != null) {
                                    PreferencesHelper.getPreferences(fragment.getHostContext()).edit().putBoolean("product_batch_team_migration_v1_" + teamId, true).apply();
                                }

                                // Local records exist when the merge moved anything or when
                                // DaoQuery kind 2 on the task database returns a positive count.
                                // That decision controls whether the second sync runs.
                                boolean hasLocalRecords = mergedCount > 0 || ((Integer) DatabaseTransaction.perform((AppDatabase_Impl) fragment.taskDao.database, true, false, new ProductQueryTask(teamId, (byte) 2))) > 0;

                                try {
                                    if (fragment.getHostActivity() != null) {
                                        fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 5));
                                    }

                                    // The latch and the one-element array are handed to
                                    // ProductSyncCallback. Only the latch is used here: the wait
                                    // ends when the latch reaches zero or after 60 seconds. An
                                    // interruption is swallowed by the catch.
                                    CountDownLatch latch = new CountDownLatch(1);
                                    boolean[] success = new boolean[]{false};
                                    ParseSyncManager.getInstance(fragment.getHostContext()).syncTeamProducts(new ProductSyncCallback(fragment, success, latch), teamId);
                                    latch.await(60L, unit);
                                } catch (Exception e) {
                                }

                                // The second sync, startTeamSync with true as its third argument,
                                // runs only when there are local records. It waits on its own
                                // latch for up to 60 seconds.
                                if (hasLocalRecords) {
                                    if (fragment.getHostActivity() != null) {
                                        fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 6));
                                    }

                                    try {
                                        CountDownLatch latch = new CountDownLatch(1);
                                        boolean[] success = new boolean[]{false};
                                        ParseSyncManager syncManager = ParseSyncManager.getInstance(fragment.getHostContext());
                                        TeamSyncCallback callback = new TeamSyncCallback(fragment, success, latch);
                                        syncManager.startTeamSync(teamId, userName, true, callback);
                                        latch.await(60L, unit);
                                    } catch (Exception e) {
                                    }
                                }

                                // Toast kind 7 is posted after the syncs, whether they finished,
                                // failed or timed out.
                                if (fragment.getHostActivity() != null) {
                                    fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 7));
                                }
                            } else if (fragment.getHostActivity() != null) {
                                fragment.getHostActivity().runOnUiThread(new ErrorToastTask(fragment, (byte) 12));
                            }
                        }
                    } else {
                        // When the join is not a success, the server message and the
                        // pending-approval flag are passed to JoinResultTask on the UI thread.
                        // Nothing is written locally.
                        String message = result.message;
                        boolean pendingApproval = result.pendingApproval;
                        if (fragment.getHostActivity() != null) {
                            fragment.getHostActivity().runOnUiThread(new JoinResultTask(fragment, pendingApproval, message, (byte) 1));
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this branch is reported through TeamErrorReporter. Local
                    // changes made before the failure are not rolled back.
                    if (fragment.getHostActivity() != null) {
                        fragment.getHostActivity().runOnUiThread(new TeamErrorReporter(fragment, e, (byte) 1));
                    }
                }

                return;
            }
        }
    }
}
