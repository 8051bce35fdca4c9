/*
 * Runs one of twenty-nine unrelated jobs, picked by the kind byte that the constructor stores.
 * Cases 0–6 and 20 call cloud functions or the local database and report back through callbacks.
 * Cases 9–28 mostly update fragment, activity, camera or dialog state. Some cases create new
 * SyncTask instances. The default branch starts a work item and registers a kind-7 SyncTask as its
 * completion listener, which later unregisters the launcher and notifies listeners. The
 * spreadsheet import in case 27 posts a kind-28 SyncTask to the main handler when it fails. Every
 * field is final, so each instance runs exactly one job with the values it was built with.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.work.impl.WorkDatabase;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.ViewBatchesActivity;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.RequestSigner;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import org.apache.poi.EncryptedDocumentException;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Runnable that performs one of several background or UI tasks, selected by {@link #kind}.
 */
public final class SyncTask implements Runnable {

    /**
     * Selects the switch branch in run(). Any value outside 0–28 falls into the default branch,
     * which treats subject as a WorkProcessorTask and argument as a WorkRequest.
     */
    public final byte kind;
    /**
     * The meaning and runtime type of argument, subject and extra depend entirely on kind. Each
     * branch casts them, so a task built with mismatched objects fails with ClassCastException
     * when run.
     */
    public final Object argument;
    public final Object subject;
    public final Object extra;

    /**
     * Builds the kind-20 task that resumes a pending personal cloud migration. The team id goes
     * into argument, the user id into subject and the preferences into extra, which is where case
     * 20 reads them.
     */
    public SyncTask(SharedPreferences prefs, String teamId, String userId) {
        this.kind = 20;
        this.argument = teamId;
        this.subject = userId;
        this.extra = prefs;
    }

    /**
     * The parameter order here is subject, argument, extra. The next constructor swaps argument
     * and extra, so callers must check which overload Java picks. A String third parameter selects
     * the other constructor, while any other type selects this one, as in the kind-28 error task
     * built in case 27.
     */
    public SyncTask(Object subject, Object argument, Object extra, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The parameter order here is subject, extra, then a String argument. It is chosen whenever
     * the third value is statically a String, for example an invite code or an error reason.
     */
    public SyncTask(Object subject, Object extra, String argument, byte kind) {
        this.kind = kind;
        this.subject = subject;
        this.extra = extra;
        this.argument = argument;
    }

    /**
     * Builds the kind-24 team sync task. Case 24 reads the team id from the request's fragment,
     * not from argument.
     */
    public SyncTask(TeamSyncRequest request, ParseSyncManager manager, String argument) {
        this.kind = 24;
        this.extra = request;
        this.subject = manager;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch returns on its own, and the switch has no fall-through between cases.
        switch (this.kind) {
            case 0: {
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                String teamId = (String) this.argument;
                ParseSyncManager.BatchUploadHistoryCallback callback = (ParseSyncManager.BatchUploadHistoryCallback) this.extra;
                try {
                    // Asks the team cloud function for at most three batch-upload tasks for this
                    // team.
                    HashMap params = new HashMap();
                    params.put("teamId", teamId);
                    params.put("limit", 3);
                    Map result = (Map) manager.callTeamFunction("getBatchUploadTasks", teamId, params);
                    // A null result or a missing "tasks" list gives an empty list to onSuccess
                    // rather than an error.
                    List tasks = result != null ? (List) result.get("tasks") : null;
                    ArrayList<ParseSyncManager.BatchUploadTaskInfo> infos = new ArrayList<>();
                    if (tasks != null) {
                        Iterator it = tasks.iterator();
                        while (it.hasNext()) {
                            Map task = (Map) it.next();
                            ParseSyncManager.BatchUploadTaskInfo info = new ParseSyncManager.BatchUploadTaskInfo();
                            // Missing or non-numeric fields fall back to defaults instead of
                            // failing. requestId becomes "", status becomes "pending", and counts
                            // and timestamps become 0. A value such as 5.0 arriving as a Double is
                            // cut to 5 by intValue().
                            info.requestId = task.get("requestId") != null ? task.get("requestId").toString() : "";
                            info.status = task.get("status") != null ? task.get("status").toString() : "pending";
                            info.totalChunks = task.get("totalChunks") instanceof Number ? ((Number) task.get("totalChunks")).intValue() : 0;
                            info.uploadedChunks = task.get("processedChunks") instanceof Number ? ((Number) task.get("processedChunks")).intValue() : 0;
                            if (task.get("failedChunks") instanceof Number) {
                                ((Number) task.get("failedChunks")).intValue();
                            }
                            info.recordCount = task.get("processedRecords") instanceof Number ? ((Number) task.get("processedRecords")).intValue() : 0;
                            info.createdAt = task.get("createdAt") instanceof Number ? ((Number) task.get("createdAt")).longValue() : 0L;
                            info.updatedAt = task.get("updatedAt") instanceof Number ? ((Number) task.get("updatedAt")).longValue() : 0L;
                            if (task.get("completedAt") instanceof Number) {
                                ((Number) task.get("completedAt")).longValue();
                            }
                            infos.add(info);
                        }
                    }
                    callback.onSuccess(infos);
                    return;
                } catch (ParseException e) {
                    callback.onError(e.getMessage());
                    return;
                } catch (Exception e) {
                    callback.onError(manager.context.getString(R.string.sync_err_upload_history_fmt, e.getMessage()));
                    return;
                }
            }
            case 1:
                ((ParseSyncManager) this.subject).syncWithProgress((ParseSyncManager.SyncProgressCallback) this.extra, (String) this.argument);
                return;
            case 2: {
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                ProductBatch batch = (ProductBatch) this.argument;
                ParseSyncManager.SyncCallback callback = (ParseSyncManager.SyncCallback) this.extra;
                try {
                    // The sync lock is held for the whole push. The finally block at the end of
                    // this case releases it on every path, including both error branches.
                    ParseManager.getInstance().acquireSyncLock();
                    ArrayList records = new ArrayList();
                    records.add(batch);
                    // The batch is sent as a one-element list. So every result entry that carries
                    // a server version refers to this same batch.
                    Map result = manager.pushPersonalRecords(records, false);
                    if (Boolean.TRUE.equals(result.get("success"))) {
                        List results = (List) result.get("results");
                        if (results != null) {
                            Iterator it = results.iterator();
                            while (it.hasNext()) {
                                Map entry = (Map) it.next();
                                Object serverVersion = entry.get("serverVersion");
                                if (serverVersion instanceof Number) {
                                    // adopt the version assigned by the server and persist it locally
                                    batch.setVersion(((Number) serverVersion).intValue());
                                    // Each numeric serverVersion triggers a separate SyncRunnable
                                    // of kind 24 on the disk-IO executor, using the version just
                                    // set on the batch.
                                    BackgroundExecutor.getInstance().executeOnDiskIo(new SyncRunnable(manager, batch, (byte) 24));
                                    Objects.toString(entry.get("operation"));
                                    Objects.toString(entry.get("localId"));
                                    serverVersion.toString();
                                }
                            }
                        }
                    }
                    Objects.toString(result.get("success"));
                    Objects.toString(result.get("serverCount"));
                    callback.onSuccess();
                    return;
                } catch (ParseException e) {
                    Log.e("ParseSyncManager", "个人同步失败: " + e.getMessage(), e);
                    // Both failure branches log, let the manager handle the error, then report the
                    // message. The order keeps handleSyncError ahead of the callback.
                    manager.handleSyncError(e);
                    callback.onError(e.getMessage());
                    return;
                } catch (Exception e) {
                    Log.e("ParseSyncManager", "个人同步异常: " + e.getMessage(), e);
                    manager.handleSyncError(e);
                    callback.onError(e.getMessage());
                    return;
                } finally {
                    ParseManager.getInstance().releaseSyncLock();
                }
            }
            case 3: {
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                String recoveryCode = (String) this.argument;
                RebindCallback rebindCallback = (RebindCallback) this.extra;
                Context context = manager.context;
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("deviceId", ParseManager.getInstance().getDeviceId());
                    // The recovery code is trimmed before sending, and the parameters are signed
                    // after they are complete. A null recovery code throws here and ends in the
                    // generic Exception branch.
                    params.put("recoveryCode", recoveryCode.trim());
                    RequestSigner.attachSignature(context, params);
                    Map result = (Map) ParseCloud.callFunction("rotatePersonalDeviceKey", params);
                    if (result != null && Boolean.TRUE.equals(result.get("success"))) {
                        rebindCallback.onSuccess();
                        return;
                    }
                    // The error text is chosen like this: a null result, or an "error" value that
                    // is not a String, gives the generic rebind-failed string; otherwise the
                    // server's error value is shown.
                    rebindCallback.onError((result == null || !(result.get("error") instanceof String)) ? context.getString(R.string.sync_err_rebind_failed) : String.valueOf(result.get("error")));
                    return;
                } catch (ParseException e) {
                    rebindCallback.onError(e.getMessage());
                    return;
                } catch (Exception e) {
                    rebindCallback.onError(e.getMessage());
                    return;
                }
            }
            case 4: {
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                String teamId = (String) this.argument;
                RestoreCallback restoreCallback = (RestoreCallback) this.extra;
                Context context = manager.context;
                try {
                    HashMap params = new HashMap();
                    params.put("teamId", teamId);
                    params.put("deviceId", ParseManager.getInstance().getDeviceId());
                    Map result = manager.callCloudFunction("restoreOverwriteBackup", params, teamId, null);
                    // On failure the message is picked in this order: a null result gives
                    // restore-failed; a result without a "message" gives restore-no-backup;
                    // otherwise the server's message is used.
                    if (result == null || !Boolean.TRUE.equals(result.get("success"))) {
                        String message = result != null ? (String) result.get("message") : context.getString(R.string.sync_err_restore_failed);
                        restoreCallback.onError(message != null ? message : context.getString(R.string.sync_err_restore_no_backup));
                        return;
                    }
                    String jobId = (String) result.get("jobId");
                    // With no job id the restore counts as finished at once. Otherwise the outcome
                    // is left to the polling task, so onSuccess or onError fires later on that
                    // thread.
                    if (jobId == null || jobId.isEmpty()) {
                        restoreCallback.onSuccess();
                        return;
                    }
                    // poll the restore job status in the background
                    Thread thread = new Thread(new BackgroundTask(manager, jobId, teamId, restoreCallback, (byte) 13));
                    thread.setName("RestoreStatusPoll-".concat(jobId.substring(0, Math.min(8, jobId.length()))));
                    // A daemon thread does not keep the JVM alive, so a poll that is still running
                    // does not stop the process from exiting.
                    thread.setDaemon(true);
                    thread.start();
                    return;
                } catch (Exception e) {
                    restoreCallback.onError(context.getString(R.string.sync_err_restore_backup_fmt, e.getMessage()));
                    return;
                }
            }
            case 5: {
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                String teamId = (String) this.argument;
                CleanTeamCallback callback = (CleanTeamCallback) this.extra;
                Context context = manager.context;
                try {
                    // Loads this team's batches through the QueryFunction transaction, removes the
                    // invalid ones one by one through the DAO, and reports the count.
                    ProductBatchDao dao = AppDatabase.getInstance(context).productBatchDao();
                    AppDatabase_Impl db = (AppDatabase_Impl) dao.db;
                    QueryFunction query = new QueryFunction(teamId, (byte) 22);
                    int removed = 0;
                    List batches = (List) DatabaseTransaction.perform(db, true, false, query);
                    ArrayList invalid = new ArrayList();
                    Iterator it = batches.iterator();
                    while (it.hasNext()) {
                        ProductBatch batch = (ProductBatch) it.next();
                        // A batch is invalid when both its batch number and its trace code are
                        // null or blank, or when its product name is null or blank. For example,
                        // batch number "  " with trace code null is invalid even if the name is
                        // "Milk". A blank name makes it invalid even when both codes are present.
                        boolean isInvalid = (batch.getBatchNumber() == null || batch.getBatchNumber().trim().isEmpty()) && (batch.getTraceCode() == null || batch.getTraceCode().trim().isEmpty());
                        if (batch.getProductName() == null || batch.getProductName().trim().isEmpty()) {
                            isInvalid = true;
                        }
                        if (isInvalid) {
                            invalid.add(batch);
                        }
                    }
                    // An empty invalid list reports zero with its own message, and no delete is
                    // called.
                    if (invalid.isEmpty()) {
                        callback.onSuccess(0, context.getString(R.string.sync_clean_no_invalid));
                        return;
                    }
                    Iterator invalidIt = invalid.iterator();
                    while (invalidIt.hasNext()) {
                        // Rows are deleted one at a time. If a delete throws partway through, the
                        // earlier deletes stay and the callback gets the clean-failed message
                        // instead of a count.
                        dao.delete((ProductBatch) invalidIt.next());
                        removed++;
                    }
                    callback.onSuccess(removed, context.getString(R.string.sync_clean_success_fmt, Integer.valueOf(removed)));
                    return;
                } catch (Exception e) {
                    callback.onError(context.getString(R.string.sync_err_clean_failed_fmt, e.getMessage()));
                    return;
                }
            }
            case 6: {
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                List records = (List) this.argument;
                ParseSyncManager.SyncCallback syncCallback = (ParseSyncManager.SyncCallback) this.extra;
                try {
                    // Same lock discipline as case 2, but for a caller-supplied list. Server
                    // versions in the result are not applied to local records here.
                    ParseManager.getInstance().acquireSyncLock();
                    Map result = manager.pushPersonalRecords(records, false);
                    Objects.toString(result.get("success"));
                    syncCallback.onSuccess();
                    return;
                } catch (ParseException e) {
                    Log.e("ParseSyncManager", "批量个人同步失败: " + e.getMessage(), e);
                    manager.handleSyncError(e);
                    syncCallback.onError(e.getMessage());
                    return;
                } catch (Exception e) {
                    Log.e("ParseSyncManager", "批量个人同步异常: " + e.getMessage(), e);
                    manager.handleSyncError(e);
                    syncCallback.onError(e.getMessage());
                    return;
                } finally {
                    ParseManager.getInstance().releaseSyncLock();
                }
            }
            case 7: {
                WorkProcessor processor = (WorkProcessor) this.subject;
                ResultFuture result = (ResultFuture) this.argument;
                WorkLauncher launcher = (WorkLauncher) this.extra;
                // If the launcher's future cannot be read because it was interrupted or failed,
                // the work is reported as needing reschedule.
                boolean needsReschedule = true;
                try {
                    needsReschedule = (Boolean) result.future.get();
                } catch (InterruptedException | ExecutionException e) {
                    // keep the default when the result is unavailable
                }
                WorkId id;
                ArrayList<CompletionListener> listeners;
                synchronized (processor.lock) {
                    id = WorkSpecs.generationalId(launcher.workSpec);
                    String workSpecId = id.workSpecId;
                    // The launcher is removed only if the processor still maps this spec id to
                    // this very launcher. A launcher registered later under the same id is left in
                    // place.
                    if (processor.findLauncher(workSpecId) == launcher) {
                        processor.removeLauncher(workSpecId);
                    }
                    WorkLogger.get();
                    // Listeners are copied while the lock is held, then called after it is
                    // released. A listener can then call back into the processor, and later
                    // changes to the list do not disturb the loop.
                    listeners = new ArrayList<>(processor.listeners);
                }
                for (CompletionListener listener : listeners) {
                    listener.onExecuted(id, needsReschedule);
                }
                return;
            }
            case 8: {
                RoundRepository repository = (RoundRepository) this.subject;
                String roundId = (String) this.argument;
                String routingInfo = (String) this.extra;
                // Runs the RountingInfoCallback of kind 1 with the round id and routing info
                // inside a transaction on the repository DAO's database.
                DatabaseTransaction.perform((AppDatabase_Impl) ((ProductBatchDao) repository.dao).db, false, true, new RountingInfoCallback((byte) 1, roundId, routingInfo));
                return;
            }
            case 9: {
                ProductsFragment productsFragment = (ProductsFragment) this.subject;
                ArrayList products = (ArrayList) this.argument;
                Runnable pushTaskRunnable22 = (Runnable) this.extra;
                // Marks loading as finished and the list as complete before swapping the data, so
                // the follow-up runnable sees a consistent state.
                productsFragment.categoriesRequested = false;
                productsFragment.categoriesLoaded = true;
                ArrayList current = productsFragment.categories;
                // The existing list is cleared and refilled in place rather than replaced. Any
                // holder of that same list object sees the new contents.
                current.clear();
                current.addAll(products);
                pushTaskRunnable22.run();
                return;
            }
            case 10: {
                ProductsFragment productsFragment = (ProductsFragment) this.subject;
                String archiveId = (String) this.argument;
                ArrayList archiveProducts = (ArrayList) this.extra;
                // Results that arrive after the view is gone are dropped with no state change.
                if (productsFragment.isViewReady()) {
                    ArchiveRecord archiveRecord = productsFragment.currentArchive;
                    // ignore results for an archive that is no longer selected
                    if (archiveRecord == null || !archiveId.equals(archiveRecord.id)) {
                        return;
                    }
                    productsFragment.archiveProducts = archiveProducts;
                    // filteredProducts is reset to an empty list and showingArchive is set before
                    // refreshList, so the refresh starts from the archive data alone.
                    productsFragment.filteredProducts = new ArrayList();
                    productsFragment.showingArchive = true;
                    productsFragment.dataLoaded = true;
                    productsFragment.lastLoadedAt = System.currentTimeMillis();
                    LoadingIndicator loadingIndicator = productsFragment.loadingView == null ? null : new LoadingIndicator(productsFragment.loadingView);
                    if (loadingIndicator != null) {
                        loadingIndicator.setLoaded(true);
                    }
                    productsFragment.refreshList();
                    return;
                }
                return;
            }
            case 11: {
                SearchPresenter presenter = (SearchPresenter) this.subject;
                String[] query = new String[1];
                CharSequence text = (CharSequence) this.argument;
                AppDatabase database = (AppDatabase) this.extra;
                // The search text is trimmed and passed as the only element of the varargs array
                // that SearchTask.execute expects.
                query[0] = text.toString().trim();
                new TrimTextTask(presenter.owner, database).execute(query);
                return;
            }
            case 12:
                ((EntryStore) this.subject).handleEntry((EntryKey) this.argument, (Map.Entry) this.extra);
                return;
            case 13: {
                CameraController cameraController = (CameraController) this.subject;
                CameraConfig config = (CameraConfig) this.argument;
                DeferredTask task = (DeferredTask) this.extra;
                CameraState cameraState = cameraController.state;
                CameraConfig previous = cameraState.currentRequest;
                // A new request replaces an earlier one. If the earlier request reports that it
                // will not provide a surface, its deferred task is cancelled first.
                if (previous != null) {
                    Objects.toString(previous);
                    if (cameraState.currentRequest.willNotProvideSurface()) {
                        DeferredTask previousTask = cameraState.currentTask;
                        if (previousTask != null) {
                            previousTask.cancel();
                        }
                    }
                }
                // A pending release uses up this request. The flag is cleared and the request's
                // completer gets null, and the new request is not stored. So only one request is
                // dropped per release.
                if (cameraState.pendingRelease) {
                    cameraState.pendingRelease = false;
                    config.willNotProvideSurface();
                    config.completer.set(null);
                    return;
                }
                cameraState.currentRequest = config;
                cameraState.currentTask = task;
                Size size = config.resolution;
                // The new request, its task and its resolution become current, and surfaceProvided
                // is reset. That way tryProvideSurface judges the new request, not the previous
                // one.
                cameraState.currentSize = size;
                cameraState.surfaceProvided = false;
                if (!cameraState.tryProvideSurface()) {
                    // When the surface cannot be provided yet, the holder is fixed to the
                    // requested size, for example 1920 by 1080. The surface then gets created at
                    // the requested resolution.
                    cameraState.implementation.surfaceView.getHolder().setFixedSize(size.getWidth(), size.getHeight());
                }
                return;
            }
            case 14: {
                TeamFragment teamFragment = (TeamFragment) this.subject;
                InviteDialog progressDialog = (InviteDialog) this.argument;
                InviteDialog resultDialog = (InviteDialog) this.extra;
                // Runs off the UI thread. The database lookup and invite code generation happen
                // here, and only the UI work is posted back.
                InviteSession session = teamFragment.teamDao.findByTeamId(teamFragment.currentTeamId);
                if (session == null) {
                    // A detached fragment has no activity, so nothing is shown, not even the
                    // failure for a missing session.
                    if (teamFragment.getActivity() == null) {
                        return;
                    }
                    teamFragment.getActivity().runOnUiThread(new DispatchTaskRunnable(teamFragment, progressDialog, (byte) 28));
                    return;
                }
                String inviteCode = TeamFragment.generateInviteCode();
                if (teamFragment.getActivity() != null) {
                    teamFragment.getActivity().runOnUiThread(new TaskRunnable4(teamFragment, session, inviteCode, progressDialog, resultDialog, (byte) 5));
                    return;
                }
                return;
            }
            case 15: {
                TeamFragment teamFragment = (TeamFragment) this.subject;
                String userId = (String) this.argument;
                String adminPassword = (String) this.extra;
                try {
                    // The delete request is sent only while an admin session for this team and
                    // user exists. Otherwise the user gets the session-failure message and no
                    // server call is made.
                    if (!ParseManager.getInstance().hasAdminSession(teamFragment.currentTeamId, userId)) {
                        teamFragment.postMessage(teamFragment.getString(R.string.team_cancel_failed_session));
                        return;
                    }
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("teamId", teamFragment.currentTeamId);
                    params.put("userId", userId);
                    params.put("deviceId", ParseManager.getInstance().getDeviceId());
                    params.put("adminPassword", adminPassword);
                    RequestSigner.attachSignature(teamFragment.getContext(), params);
                    Map result = (Map) ParseCloud.callFunction("deleteTeamAccount", params);
                    // The failure text falls back to the default reason when the result is null or
                    // carries no "message". Local team data is cleared only after the server
                    // reports success.
                    if (result == null || !Boolean.TRUE.equals(result.get("success"))) {
                        teamFragment.postMessage(teamFragment.getString(R.string.team_cancel_failed, (result == null || result.get("message") == null) ? teamFragment.getString(R.string.team_cancel_failed_default) : String.valueOf(result.get("message"))));
                        return;
                    }
                    teamFragment.clearTeam(teamFragment.currentTeamId);
                    teamFragment.postMessage(teamFragment.getString(R.string.team_cancel_done));
                    return;
                } catch (Exception e) {
                    // An exception whose message is null also falls back to the default reason, so
                    // the format argument is never null.
                    teamFragment.postMessage(teamFragment.getString(R.string.team_cancel_failed, e.getMessage() != null ? e.getMessage() : teamFragment.getString(R.string.team_cancel_failed_default)));
                    return;
                }
            }
            case 16: {
                TeamFragment teamFragment = (TeamFragment) this.subject;
                InviteDialog inviteDialog = (InviteDialog) this.argument;
                InviteSession inviteSession = (InviteSession) this.extra;
                teamFragment.hideLoading();
                // The dialog is dismissed only if it is still showing, since dismissing it twice
                // is avoided.
                if (inviteDialog.isShowing()) {
                    inviteDialog.dismiss();
                }
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The join controls are hidden
                // and every admin control is shown.
                teamFragment.joinPanel.setVisibility(8);
                teamFragment.teamPanel.setVisibility(0);
                teamFragment.joinButton.setVisibility(8);
                teamFragment.createButton.setVisibility(8);
                teamFragment.adminLoginButton.setVisibility(8);
                teamFragment.adminPanel.setVisibility(0);
                teamFragment.membersButton.setVisibility(0);
                teamFragment.inviteTeamButton.setVisibility(0);
                teamFragment.roundsButton.setVisibility(0);
                teamFragment.settingsButton.setVisibility(0);
                teamFragment.syncButton.setVisibility(0);
                teamFragment.leaveButton.setVisibility(0);
                teamFragment.teamNameText.setText(inviteSession.getTeamName());
                teamFragment.teamCodeText.setText(inviteSession.getTeamCode());
                teamFragment.roleText.setText(teamFragment.getString(R.string.team_role_admin));
                // The admin follow-up runs 300 ms later on the main looper, after the panel switch
                // above has been applied.
                new Handler(Looper.getMainLooper()).postDelayed(new AdminTaskRunnable(teamFragment, inviteSession, (byte) 0), 300L);
                // Real-time sync is started and team views are refreshed only when the host is
                // MainActivity. Any other host gets the panel changes alone.
                if (teamFragment.getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) teamFragment.getActivity();
                    RealTimeDataSync realTimeDataSync = mainActivity.realTimeDataSync;
                    if (realTimeDataSync != null) {
                        realTimeDataSync.start();
                    }
                    mainActivity.refreshTeamViews();
                    return;
                }
                return;
            }
            case 17: {
                TeamFragment teamFragment = (TeamFragment) this.subject;
                InviteDialog inviteDialog = (InviteDialog) this.argument;
                Exception error = (Exception) this.extra;
                teamFragment.hideLoading();
                if (inviteDialog.isShowing()) {
                    inviteDialog.dismiss();
                }
                // The failure message is built before the activity check, but it is shown only
                // while the fragment still has an activity.
                String message = teamFragment.getString(R.string.team_admin_login_failed, error.getMessage());
                if (teamFragment.getActivity() == null) {
                    return;
                }
                teamFragment.getActivity().runOnUiThread(new MessageRunnable(teamFragment, message, (byte) 1));
                return;
            }
            case 18: {
                Fragment fragment = (TeamFragment) this.subject;
                TextView textView = (TextView) this.extra;
                String reason = (String) this.argument;
                // A null text view means the QR area is not present, so the failure reason is
                // dropped.
                if (textView == null) {
                    return;
                }
                textView.setText(fragment.getString(R.string.team_member_qr_failed, reason));
                return;
            }
            case 19: {
                Fragment fragment = (TeamFragment) this.subject;
                TextView textView = (TextView) this.argument;
                Exception error = (Exception) this.extra;
                // Same as kind 18, except the reason is taken from the exception's message.
                if (textView == null) {
                    return;
                }
                textView.setText(fragment.getString(R.string.team_member_qr_failed, error.getMessage()));
                return;
            }
            case 20: {
                String teamId = (String) this.argument;
                String userId = (String) this.subject;
                SharedPreferences sharedPreferences = (SharedPreferences) this.extra;
                try {
                    ParseManager.getInstance().resumePersonalCloudMigration(teamId, userId);
                    // The two pending-migration keys are removed only after the resume succeeds.
                    // apply() writes them asynchronously.
                    sharedPreferences.edit().remove("personal_cloud_migration_pending_team").remove("personal_cloud_migration_pending_user").apply();
                    return;
                } catch (Exception e) {
                    // On failure the keys are kept, so the migration stays marked as pending and
                    // can be retried later.
                    Log.w("TeamFragment", "个人云端记录续传失败，保留待重试状态", e);
                    return;
                }
            }
            case 21: {
                RoundDayLoader loader = (RoundDayLoader) this.subject;
                Map roundData = (Map) this.extra;
                String day = (String) this.argument;
                TeamFragment teamFragment = (TeamFragment) loader.fragment;
                // Round data that arrives after the fragment was removed, or lost its context, is
                // ignored.
                if (!teamFragment.isAdded() || teamFragment.getContext() == null) {
                    return;
                }
                ArrayList rounds = TeamFragment.parseRoundDays(roundData);
                // A null or empty parse result shows the empty-day snackbar with the requested
                // day, instead of opening the day view.
                if (rounds != null && !rounds.isEmpty()) {
                    teamFragment.showRoundDay(day, rounds);
                    return;
                }
                SnackbarHelper.show(teamFragment.getContext(), teamFragment.getString(R.string.team_round_day_empty, day), true, 1);
                return;
            }
            case 22: {
                InviteController controller = (InviteController) this.subject;
                InviteDialog dialog = (InviteDialog) this.extra;
                Object[] formatArgs = {(String) this.argument};
                // The dialog is closed before the snackbar appears. The reason string is the only
                // argument for the invite-update-failed format.
                dialog.dismiss();
                Fragment fragment = controller.fragment;
                SnackbarHelper.showMessage(fragment.getContext(), fragment.getString(R.string.team_update_invite_failed, formatArgs));
                return;
            }
            case 23: {
                MemberUpdater memberUpdater = (MemberUpdater) this.subject;
                InviteSession inviteSession = (InviteSession) this.extra;
                String inviteCode = (String) this.argument;
                // The new invite code is stored locally before the UI update is posted. So the
                // database holds the code even when the fragment has gone.
                inviteSession.setInviteCode(inviteCode);
                TeamFragment teamFragment = memberUpdater.owner.fragment;
                teamFragment.teamDao.update(inviteSession);
                if (teamFragment.getActivity() != null && teamFragment.isAdded()) {
                    teamFragment.getActivity().runOnUiThread(new DispatchRunnable(memberUpdater, inviteCode, (byte) 4));
                    return;
                }
                return;
            }
            case 24: {
                TeamSyncRequest teamSyncRequest = (TeamSyncRequest) this.extra;
                ParseSyncManager manager = (ParseSyncManager) this.subject;
                String syncArgument = (String) this.argument;
                // The request is wrapped in SyncResultCallback to receive the team sync outcome.
                // The team id comes from the request's fragment.
                SyncResultCallback resultCallback = new SyncResultCallback(teamSyncRequest);
                manager.syncTeam(teamSyncRequest.fragment.currentTeamId, syncArgument, false, resultCallback);
                return;
            }
            case 25: {
                SettingsActivity settingsActivity = (SettingsActivity) this.subject;
                View view = (View) this.argument;
                Bitmap bitmap = (Bitmap) this.extra;
                // Sharing is skipped while the activity is finishing, so nothing is started on a
                // closing activity.
                if (!settingsActivity.isFinishing()) {
                    QrShareHelper.share(settingsActivity, view, bitmap, QrShareHelper.compressFormat, QrShareHelper.quality);
                    return;
                }
                return;
            }
            case 26: {
                ToastHelper toastHelper = (ToastHelper) this.subject;
                Context context = (Context) this.extra;
                String message = (String) this.argument;
                try {
                    // Cancels the toast from the previous call before showing the next, so
                    // messages replace each other instead of queuing.
                    Toast previous = (Toast) toastHelper.currentToast;
                    if (previous != null) {
                        try {
                            previous.cancel();
                        } catch (Exception ignored) {
                        }
                    }
                    // Duration 1 is Toast.LENGTH_LONG. The application context is used so the
                    // toast does not hold on to the calling activity.
                    Toast toast = Toast.makeText(context.getApplicationContext(), message, 1);
                    toastHelper.currentToast = toast;
                    toast.show();
                    return;
                } catch (Exception ignored) {
                    return;
                }
            }
            case 27: {
                ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) this.subject;
                Uri uri = (Uri) this.argument;
                Dialog2 dialog2 = (Dialog2) this.extra;
                // Holds parsed rows until 100 have built up. Every access is made inside
                // synchronized blocks on the list itself.
                List<ProductBatch> pending = Collections.synchronizedList(new ArrayList<>(100));
                // try-with-resources closes the workbook and the input stream on success and on
                // every exception.
                try (InputStream stream = viewBatchesActivity.getContentResolver().openInputStream(uri);
                     XSSFWorkbook workbook = new XSSFWorkbook(stream)) {
                    XSSFSheet sheetAt = workbook.getSheetAt(0);
                    // getLastRowNum is the zero-based index of the last row. It serves as the
                    // progress total, including the header row skipped below.
                    int lastRowNum = sheetAt.getLastRowNum();
                    viewBatchesActivity.mainHandler.post(new ImportProgressTask(dialog2, lastRowNum, (byte) 1));
                    Iterator<Row> rows = sheetAt.iterator();
                    // skip the header row
                    if (rows.hasNext()) {
                        rows.next();
                    }
                    DataFormatter dataFormatter = new DataFormatter();
                    int imported = 0;
                    while (rows.hasNext()) {
                        Row row = rows.next();
                        ProductBatch batch = viewBatchesActivity.parseRow(row, dataFormatter);
                        synchronized (pending) {
                            pending.add(batch);
                            // save in chunks of 100 rows
                            if (pending.size() >= 100) {
                                // A copy goes to SaveBatchesTask, so clearing pending right after
                                // does not empty the list the task was given. For example, 250
                                // data rows give saves of 100 and 100 in the loop, then 50 after
                                // it.
                                ArrayList<ProductBatch> chunk = new ArrayList<>(pending);
                                AppDatabase database = AppDatabase.getInstance(viewBatchesActivity);
                                new SaveBatchesTask(viewBatchesActivity, database, chunk).execute(new Void[0]);
                                pending.clear();
                            }
                            // imported counts every parsed data row, whether or not it has been
                            // saved yet. Progress is reported with the sheet's own row number.
                            imported++;
                            int rowNum = row.getRowNum();
                            viewBatchesActivity.mainHandler.post(new ImportRowTask(viewBatchesActivity, dialog2, rowNum, lastRowNum));
                        }
                    }
                    synchronized (pending) {
                        // Saves the leftover rows that did not fill a last chunk of 100.
                        if (!pending.isEmpty()) {
                            ArrayList<ProductBatch> chunk = new ArrayList<>(pending);
                            AppDatabase database = AppDatabase.getInstance(viewBatchesActivity);
                            new SaveBatchesTask(viewBatchesActivity, database, chunk).execute(new Void[0]);
                        }
                    }
                    viewBatchesActivity.mainHandler.post(new ImportDoneTask(viewBatchesActivity, dialog2, imported, lastRowNum, (byte) 3));
                } catch (Exception e) {
                    // Any failure, including an unreadable or encrypted file, is reported on the
                    // main thread as a kind-28 task. Chunks already handed to SaveBatchesTask are
                    // not withdrawn.
                    viewBatchesActivity.mainHandler.post(new SyncTask(viewBatchesActivity, dialog2, e, (byte) 28));
                }
                return;
            }
            case 28: {
                ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) this.subject;
                Dialog2 dialog2 = (Dialog2) this.argument;
                Exception error = (Exception) this.extra;
                dialog2.dismiss();
                // The failure text is chosen by exception type. EncryptedDocumentException gets
                // the encrypted-file text, IOException gets the read-error text, and anything else
                // shows the exception's own message.
                SnackbarHelper.show(viewBatchesActivity, viewBatchesActivity.getString(R.string.batches_import_failed, error instanceof EncryptedDocumentException ? viewBatchesActivity.getString(R.string.batches_import_failed_encrypted) : error instanceof IOException ? viewBatchesActivity.getString(R.string.batches_import_failed_read) : error.getMessage()), true, 1);
                return;
            }
            default: {
                WorkProcessorTask processorTask = (WorkProcessorTask) this.subject;
                WorkRequest request = (WorkRequest) this.argument;
                WorkProcessor processor = (WorkProcessor) processorTask.processor;
                WorkId id = request.id;
                String workSpecId = id.workSpecId;
                // Filled with tags by WorkSpecLoader inside the transaction, then handed to the
                // launcher.
                ArrayList tags = new ArrayList();
                WorkDatabase database = processor.database;
                WorkSpecLoader loader = new WorkSpecLoader(processor, tags, workSpecId);
                WorkSpecEntry workSpec = (WorkSpecEntry) database.runInTransaction(new CallableWrapper(loader, (byte) 15));
                // An unknown work spec is reported through a kind-0 DispatchTaskRunnable on the
                // main-thread executor, and nothing is registered.
                if (workSpec == null) {
                    WorkLogger.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
                    ((MainThreadExecutor) processor.taskScheduler.mainThreadExecutor).execute(new DispatchTaskRunnable(processor, id, (byte) 0));
                } else {
                    synchronized (processor.lock) {
                        boolean running;
                        // Java monitors are reentrant, so taking the same lock again inside the
                        // outer block does not block.
                        synchronized (processor.lock) {
                            running = processor.findLauncher(workSpecId) != null;
                        }
                        if (running) {
                            // Every token set is created holding the request that started it, so
                            // it is never empty and iterator().next() always finds an element.
                            Set tokens = (Set) processor.workRuns.get(workSpecId);
                            // only join a running work of the same generation
                            if (((WorkRequest) tokens.iterator().next()).id.generation == id.generation) {
                                tokens.add(request);
                                WorkLogger.get();
                                id.toString();
                            } else {
                                ((MainThreadExecutor) processor.taskScheduler.mainThreadExecutor).execute(new DispatchTaskRunnable(processor, id, (byte) 0));
                            }
                            return;
                        }
                        // A request whose generation differs from the stored spec's generation is
                        // not started.
                        if (workSpec.generation != id.generation) {
                            ((MainThreadExecutor) processor.taskScheduler.mainThreadExecutor).execute(new DispatchTaskRunnable(processor, id, (byte) 0));
                            return;
                        }
                        Context context = processor.context;
                        WorkConfiguration configuration = processor.configuration;
                        TaskScheduler taskScheduler = processor.taskScheduler;
                        WorkDatabase workDatabase = processor.database;
                        // The launcher gets the processor's configuration, scheduler, database,
                        // loaded spec, tags and application context.
                        LauncherParams params = new LauncherParams(0);
                        params.configuration = configuration;
                        params.taskScheduler = taskScheduler;
                        params.processor = processor;
                        params.database = workDatabase;
                        params.workSpec = workSpec;
                        params.tags = tags;
                        params.appContext = context.getApplicationContext();
                        WorkLauncher launcher = new WorkLauncher(params);
                        Dispatcher dispatcher = (Dispatcher) launcher.taskScheduler.backgroundDispatcher;
                        JobHandle job = Jobs.create();
                        TaskContext taskContext = ContextUtils.combine(dispatcher, job);
                        LauncherBlock block = new LauncherBlock(launcher, null, (byte) 1);
                        StartMode mode = StartMode.DEFAULT;
                        // The launcher block runs under a new job on the scheduler's background
                        // dispatcher. The resulting future signals when the work ends.
                        ResultFuture future = FutureBuilder.build(new DeferredTask(taskContext, mode, block, (byte) 6));
                        SyncTask completion = new SyncTask(processor, future, launcher, (byte) 7);
                        MainThreadExecutor executor = (MainThreadExecutor) processor.taskScheduler.mainThreadExecutor;
                        // When the future completes, a kind-7 SyncTask runs on the main-thread
                        // executor. It reads the reschedule flag, unregisters this launcher and
                        // notifies listeners.
                        future.future.addListener(completion, executor);
                        // Launcher and token set are registered under the lock. A concurrent
                        // request for the same spec id then sees this work as running and joins or
                        // is rejected as above.
                        processor.launchers.put(workSpecId, launcher);
                        HashSet tokenSet = new HashSet();
                        tokenSet.add(request);
                        processor.workRuns.put(workSpecId, tokenSet);
                    }
                    WorkLogger.get();
                    id.toString();
                }
                return;
            }
        }
    }
}
