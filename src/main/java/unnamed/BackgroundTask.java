/*
 * Packs one deferred job into a single Runnable: the general constructor stores four untyped
 * references plus a kind byte, and run() switches on that byte and casts owner, firstArg,
 * secondArg and callback to whatever types that case needs. Kinds 0 to 7 and the default are
 * handled inline in run(), while kinds 8 to 24 are passed to private methods of this class. The
 * jobs cover a resumable update download, camera capture relays, cloud function calls and polling
 * loops, database writes, a CSV import and dialog handling. Instances share no state; each case
 * reads only the four final fields, so what a slot means depends entirely on the kind chosen at
 * construction.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.icu.text.SimpleDateFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.ViewBatchesActivity;
import com.example.hxhapp.WebLoginScannerActivity;
import com.example.hxhapp.parse.OfflineOperationEntity;
import com.example.hxhapp.parse.OfflineOperationQueue;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.RequestSigner;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.example.hxhcheckapp.AppDatabase_Impl;
import com.opencsv.CSVReader;
import com.opencsv.exceptions.CsvValidationException;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Instances are immutable. A caller must pair the kind byte with arguments of the matching types,
 * because a mismatch only shows up as a ClassCastException once run() executes.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 25 have dedicated cases, and any other value falls
     * through to the default web-login branch.
     */
    public final byte kind;
    /**
     * The four payload slots are untyped and each case reinterprets them. For example, callback
     * holds a String payload in kind 8, a File destination in kind 0 and a Button in kind 20.
     */
    public final Object owner;
    public final Object firstArg;
    public final Object secondArg;
    public final Object callback;

    /**
     * Stores the references exactly as given, with no checks. Null is accepted here and only fails
     * later if the selected case dereferences it.
     */
    public BackgroundTask(Object owner, Object firstArg, Object secondArg, Object callback, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.callback = callback;
    }

    /** Kind 25 (the caller's variant 3): loads the session action's configuration, then runs done. */
    public BackgroundTask(SessionAction action, Runnable done, byte variant) {
        this(action, null, null, done, (byte) 25);
    }

    /**
     * Shortcut for kind 6, which applies a StateChange through the controller's store. secondArg
     * is fixed to the empty map, and applyChanges never reads it.
     */
    public BackgroundTask(StateController owner, StateChange firstArg, TaskCompleter callback) {
        this.kind = (byte) 6;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = Collections.EMPTY_MAP;
        this.callback = callback;
    }

    /**
     * Shortcut for kind 5, the worker variant. It uses the same argument layout as the kind 6
     * constructor, but run() applies the change with the flag false and creates no snapshots.
     */
    public BackgroundTask(StateWorker owner, StateChange firstArg, TaskCompleter callback) {
        this.kind = (byte) 5;
        this.owner = owner;
        this.firstArg = firstArg;
        this.secondArg = Collections.EMPTY_MAP;
        this.callback = callback;
    }

    /**
     * Applies the change to the controller's store with the flag true, then replaces both
     * snapshots with new ones from SnapshotFactory before calling complete(null). If apply or
     * snapshot creation throws a RuntimeException, complete is skipped and fail receives the
     * exception instead.
     */
    private final void applyChanges() {
        StateController owner = (StateController) this.owner;
        StateChange firstArg = (StateChange) this.firstArg;
        Map<?, ?> event = Collections.EMPTY_MAP;
        TaskCompleter callback = (TaskCompleter) this.callback;
        try {
            StateStore store = owner.store;
            store.apply(firstArg, true);
            // The snapshots are only reset after apply returns normally, so a change that throws
            // leaves the previous snapshots in place.
            store.firstSnapshot = SnapshotFactory.create();
            store.secondSnapshot = SnapshotFactory.create();
            callback.complete(null);
        } catch (RuntimeException e) {
            callback.fail(e);
        }
    }

    /**
     * Persists one pending cloud operation. It builds an Operation from the type, the object id
     * and a third argument of 0, turns it into an entity together with the payload, and inserts
     * that entity through the offline-operation DAO of the database for the queue's context. The
     * work runs synchronously on the calling thread. Any failure is only logged, so the caller is
     * never told the insert failed.
     */
    private final void enqueueOperation() {
        OfflineOperationQueue queue = (OfflineOperationQueue) this.owner;
        OfflineOperationQueue.OperationType type = (OfflineOperationQueue.OperationType) this.firstArg;
        String objectId = (String) this.secondArg;
        String payload = (String) this.callback;
        OfflineOperationQueue companion = OfflineOperationQueue.instance;
        try {
            OfflineOperationQueue.Operation operation = new OfflineOperationQueue.Operation(type, objectId, 0);
            OfflineOperationEntity entity = operation.toEntity(payload);
            AppDatabase.getInstance(queue.context).getOfflineOperationDao().insert(entity);
            Objects.toString(type);
        } catch (Exception e) {
            Log.e("OfflineOperationQueue", "入队失败", e);
        }
    }

    /**
     * Calls the updateMemberStatus cloud function only when ensureTempUserSession returns true for
     * the two given strings. Otherwise nothing happens and no callback runs. The cloud call runs
     * in the background, and its result goes to an AdminDeviceCallback built with 0.
     */
    private final void updateMemberStatus() {
        ParseManager manager = (ParseManager) this.owner;
        String functionName = (String) this.firstArg;
        String tag2 = (String) this.secondArg;
        HashMap<String, Object> params = (HashMap) this.callback;
        if (manager.ensureTempUserSession(functionName, tag2)) {
            ParseCloud.callFunctionInBackground("updateMemberStatus", params, new AdminDeviceCallback((byte) 0));
        }
    }

    /**
     * Calls updateTeamInviteCode synchronously with the team id, the new code and the device id.
     * The controller receives onSuccess with the whole response map only when success is true.
     * Otherwise onError gets the server's message or a fixed fallback string. Any thrown exception
     * is formatted into a separate error string.
     */
    private final void updateTeamInviteCode() {
        ParseManager manager = (ParseManager) this.owner;
        String objectId = (String) this.firstArg;
        String newAutoJoinCode = (String) this.secondArg;
        InviteController controller = (InviteController) this.callback;
        try {
            HashMap<String, Object> paralines = new HashMap<>();
            paralines.put("teamId", objectId);
            paralines.put("newInviteCode", newAutoJoinCode);
            paralines.put("deviceId", manager.getOrCreateDeviceId());
            HashMap evenMaxLengthAllChars = (HashMap) ParseCloud.callFunction("updateTeamInviteCode", paralines);
            // If the response has no success key, unboxing the null Boolean throws a
            // NullPointerException. The catch below turns that into the formatted error.
            if (evenMaxLengthAllChars != null && (Boolean) evenMaxLengthAllChars.get("success")) {
                controller.onSuccess(evenMaxLengthAllChars);
                // Returning here keeps onError from also running after a successful reply.
                return;
            }
            // The server's message is used only when the map exists and contains a message key. A
            // null reply or a reply without that key gets the localized fallback.
            controller.onError((evenMaxLengthAllChars == null || !evenMaxLengthAllChars.containsKey("message")) ? manager.context.getString(R.string.parse_err_update_invite_failed) : (String) evenMaxLengthAllChars.get("message"));
        } catch (Exception e) {
            controller.onError(manager.context.getString(R.string.parse_err_update_invite_fmt, e.getMessage()));
        }
    }

    /**
     * Polls getBatchProgress every 5 seconds, at most 120 times, and forwards each found progress
     * value to the listener. Polling stops on a completed or failed status, which the listener
     * gets as onSuccess or onError, on interruption, or when the limit is reached. A
     * ParseException from a single poll is swallowed so the next attempt still runs. Any other
     * exception leaves the loop through the outer catch and ends polling with onError.
     */
    private final void pollBatchProgress() {
        ParseSyncManager manager = (ParseSyncManager) this.owner;
        String operationPrefix2 = (String) this.firstArg;
        String teamId2 = (String) this.secondArg;
        TeamSyncListener caughtListener2 = (TeamSyncListener) this.callback;
        Context appContext = manager.context;
        boolean done = false;
        int checkCount = 0;
        // With 120 checks and a 5000 ms sleep after each one, the longest run is about 120 × 5 s =
        // 600 s, plus request time.
        int maxChecks = 120;
        try {
            // The interrupt flag is checked before each request, and also after the sleep sets it
            // again, so an interruption ends the loop within one cycle.
            while (!done && checkCount < maxChecks && !Thread.currentThread().isInterrupted()) {
                checkCount++;
                try {
                    HashMap<String, Object> queryParams = new HashMap<>();
                    queryParams.put("requestId", operationPrefix2);
                    queryParams.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                    // Each request is built anew, so the device id is fetched from ParseManager
                    // for every attempt.
                    Map<String, Object> rawMap = manager.callCloudFunction("getBatchProgress", queryParams, teamId2, null);
                    boolean foundVal = (Boolean) rawMap.get("found");
                    if (foundVal) {
                        Object progressObj = rawMap.get("progress");
                        int progress = ((Number) progressObj).intValue();
                        int currentBatch = ((Number) rawMap.get("currentBatch")).intValue();
                        int totalBatches = ((Number) rawMap.get("totalBatches")).intValue();
                        String processingStatus = (String) rawMap.get("processingStatus");
                        // When the server omits message, the listener gets the localized
                        // processing text instead.
                        String message = rawMap.containsKey("message") ? (String) rawMap.get("message") : appContext.getString(R.string.sync_processing);
                        // The total is always passed as 100, so progress is treated as a
                        // percentage. For example, a server value of 40 means 40 of 100.
                        caughtListener2.onProgress(progress, 100, message);
                        // Only these two statuses end polling. Any other status, or found being
                        // false, waits 5 s and asks again.
                        if ("completed".equals(processingStatus) || "failed".equals(processingStatus)) {
                            done = true;
                            if ("failed".equals(processingStatus)) {
                                String errMsg = rawMap.containsKey("errorMessage") ? (String) rawMap.get("errorMessage") : appContext.getString(R.string.sync_err_overwrite_failed);
                                caughtListener2.onError(errMsg);
                                return;
                            }
                            caughtListener2.onSuccess();
                        }
                    }
                } catch (ParseException e) {
                }
                // The sleep follows every attempt, including failed ones, so requests stay at
                // least 5 s apart.
                try {
                    Thread.sleep(5000L);
                } catch (InterruptedException e2) {
                    // Restoring the interrupt flag lets code further up the stack see the
                    // interruption after this method returns.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        } catch (Exception ex) {
            caughtListener2.onError(appContext.getString(R.string.sync_err_poll_progress_fmt, ex.getMessage()));
        }
    }

    /**
     * Calls hardDeleteProductBatch with the object and team ids and maps the reply to exactly one
     * listener call. onSuccess runs only when success is Boolean true. Otherwise onError gets the
     * server message or a default string.
     */
    private final void hardDeleteProduct() {
        ParseSyncManager manager = (ParseSyncManager) this.owner;
        String objectId = (String) this.firstArg;
        String teamId = (String) this.secondArg;
        DeleteCallback caughtListener = (DeleteCallback) this.callback;
        Context appContext = manager.context;
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("objectId", objectId);
            params.put("teamId", teamId);
            // The team id is passed both inside the parameter map and as a separate argument to
            // callCloudFunction.
            Map result = manager.callCloudFunction("hardDeleteProductBatch", params, teamId, null);
            Boolean success = (Boolean) result.get("success");
            // A null success value, such as a reply without that key, is treated as failure
            // instead of being unboxed.
            if (success != null && success) {
                caughtListener.onSuccess();
            } else {
                String msg = (String) result.get("message");
                caughtListener.onError(msg != null ? msg : appContext.getString(R.string.sync_err_delete_failed));
            }
        } catch (ParseException e) {
            // Cloud-side ParseExceptions and all other exceptions use different format strings, so
            // the two kinds of failure produce different texts.
            caughtListener.onError(appContext.getString(R.string.sync_err_cloud_delete_fmt, e.getMessage()));
        } catch (Exception e2) {
            caughtListener.onError(appContext.getString(R.string.sync_err_delete_error_fmt, e2.getMessage()));
        }
    }

    /**
     * Polls getRestoreStatus every 3 seconds for up to 120 attempts, about 120 × 3 s = 360 s. A
     * completed status calls onSuccess and a failed status calls onError, and either one ends the
     * method. Any other status, a missing found flag or a per-poll exception just waits and
     * retries. If the loop ends by limit or interruption, onError receives a text saying the
     * restore is taking long rather than a hard failure.
     */
    private final void pollRestoreStatus() {
        ParseSyncManager manager = (ParseSyncManager) this.owner;
        String jobId = (String) this.firstArg;
        String teamId = (String) this.secondArg;
        RestoreCallback callback = (RestoreCallback) this.callback;
        Context appContext = manager.context;
        int attempt = 0;
        try {
            while (attempt < 120 && !Thread.currentThread().isInterrupted()) {
                attempt++;
                try {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("jobId", jobId);
                    params.put("teamId", teamId);
                    Map<String, Object> status = manager.callCloudFunction("getRestoreStatus", params, teamId, null);
                    // Boolean.TRUE.equals accepts a null or non-Boolean found value instead of
                    // throwing, so such replies count as not found yet.
                    if (status != null && Boolean.TRUE.equals(status.get("found"))) {
                        String statusStr = (String) status.get("status");
                        if ("completed".equals(statusStr)) {
                            Object raw = status.get("restoredCount");
                            int restoredCount = raw instanceof Number ? ((Number) raw).intValue() : 0;
                            callback.onSuccess(restoredCount);
                            return;
                        }
                        if ("failed".equals(statusStr)) {
                            String errMsg = (String) status.get("message");
                            Log.e("HXHAPP", "[RestorePoll] 恢复失败: " + errMsg);
                            // The server message is wrapped in the restore-failed format. When the
                            // message is absent, a generic server-error string takes its place.
                            callback.onError(appContext.getString(R.string.sync_err_restore_failed_fmt, errMsg != null ? errMsg : appContext.getString(R.string.sync_err_server_restore_error)));
                            return;
                        }
                        Object progress = status.get("progress");
                        Object message = status.get("message");
                    }
                } catch (Exception e) {
                    // Errors of a single poll do not stop polling
                    Log.w("HXHAPP", "[RestorePoll] 轮询错误（将继续）: " + e.getMessage());
                }
                try {
                    Thread.sleep(3000L);
                } catch (InterruptedException e2) {
                    Thread.currentThread().interrupt();
                    // Break rather than return, so an interrupted poll still reaches the timeout
                    // message and the callback below.
                    break;
                }
            }
            // The logged count is the number of attempts actually made, which is less than 120
            // after an interruption.
            Log.w("HXHAPP", "[RestorePoll] 轮询超时（" + attempt + "次），数据可能在后台恢复中");
            callback.onError(appContext.getString(R.string.sync_restore_taking_long));
        } catch (Exception e3) {
            callback.onError(appContext.getString(R.string.sync_err_poll_restore_fmt, e3.getMessage()));
        }
    }

    /**
     * Inserts the order through a transaction and uses the returned id as the record id of every
     * batch line and item line, then writes both lists through two more transactions. The lines
     * are tagged only after the parent insert has produced the id, so the order of these steps
     * cannot change.
     */
    private final void assignRecordIds() {
        PriceQueryFragment fragment = (PriceQueryFragment) this.owner;
        Order record = (Order) this.firstArg;
        ArrayList batches = (ArrayList) this.secondArg;
        ArrayList items = (ArrayList) this.callback;
        DecimalFormat priceFormat = PriceQueryFragment.priceFormat;
        OrderDao orderDao = fragment.retailRecordDao;
        // The action built with 14 returns the new row's id as a Long, which is unboxed here. If
        // that result were null, the unboxing would throw before any line is written.
        long recordId = (Long) DatabaseTransaction.perform((Writer) orderDao.database, false, true, new DaoAction(orderDao, record, (byte) 14));
        // Every element is cast to OrderBatchLine, and every element of items below is cast to
        // OrderItemLine.
        Iterator it = batches.iterator();
        while (it.hasNext()) {
            ((OrderBatchLine) it.next()).recordId = recordId;
        }
        Iterator it2 = items.iterator();
        while (it2.hasNext()) {
            ((OrderItemLine) it2.next()).recordId = recordId;
        }
        ValueHolder2 valueHolder2 = fragment.paymentDao;
        // The batch list is written through the payment DAO's database and the item list through
        // the status DAO's database, each in its own perform call.
        DatabaseTransaction.perform((AppDatabase_Impl) valueHolder2.first, false, true, new DaoAction(valueHolder2, batches, (byte) 15));
        CallbackWrapper callbackWrapper = fragment.statusDao;
        DatabaseTransaction.perform((AppDatabase_Impl) callbackWrapper.database, false, true, new DaoAction(callbackWrapper, items, (byte) 16));
    }

    /**
     * Runs one preparatory transaction with ExportState 9, then writes the list in slices of 500
     * rows, each slice in its own transaction, and reports progress after every slice. An empty
     * list skips the loop entirely, so no progress is reported and no division by zero occurs.
     */
    private final void insertInBatches() {
        ByteHolder byteHolder = (ByteHolder) this.owner;
        ArrayList chunk = (ArrayList) this.firstArg;
        ActionAdapter actionAdapter = (ActionAdapter) this.secondArg;
        Context context = (Context) this.callback;
        DatabaseTransaction.perform((Writer) byteHolder.database, false, true, new ExportState((byte) 9));
        int total = chunk.size();
        int batchSize = 500;
        int i = 0;
        while (i < total) {
            // Math.min keeps the last slice inside the list. With 1200 rows, the slices are 0–500,
            // 500–1000 and 1000–1200.
            int batchEnd = Math.min(i + batchSize, total);
            // subList is a view backed by chunk, so chunk must not be structurally modified while
            // a slice is being written.
            List currentBatch = chunk.subList(i, batchEnd);
            DatabaseTransaction.perform((Writer) byteHolder.database, false, true, new DaoAction(byteHolder, currentBatch, (byte) 8));
            // The adapter is optional; with null, rows are still written but nothing is shown.
            // With 1200 rows, the reported values are 500/1200 × 30 = 12 (truncated) + 70 = 82,
            // then 95, then 100.
            if (actionAdapter != null) {
                // Writing covers the last 30% of the import progress
                actionAdapter.showProgress((int) ((float) batchEnd / total * 30.0F) + 70, context.getString(R.string.check_import_progress_writing, Integer.valueOf(batchEnd), Integer.valueOf(total)));
            }
            // Advancing by the batch size gives the same result as advancing to batchEnd, because
            // the two differ only on the final slice.
            i += batchSize;
        }
    }

    /**
     * Runs a read with WorkSpecQuery 3 for the generation's work spec id and returns at once if it
     * yields true. Otherwise it cancels that id on every element of the list, then passes the same
     * list, the config and the database to WorkScheduler.schedule. Cancellation always finishes
     * before scheduling starts.
     */
    private final void enqueueWorkRequests() {
        WorkDatabase workDatabase = (WorkDatabase) this.owner;
        WorkId workGeneration = (WorkId) this.firstArg;
        List list = (List) this.secondArg;
        WorkConfig config = (WorkConfig) this.callback;
        WorkSpecQueries workDao = new WorkSpecQueries(workDatabase);
        String id = workGeneration.workSpecId;
        // This read uses the same flag pair (true, false) as the duplicate lookup in the CSV
        // import. The write calls in this class use (false, true).
        if (((Boolean) DatabaseTransaction.perform(workDao.database, true, false, new WorkSpecQuery(id, (byte) 3))).booleanValue()) {
            return;
        }
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((MessageSink) it.next()).handleMessage(workGeneration.workSpecId);
        }
        // The same list whose elements were just given the cancel call is passed to the scheduler.
        WorkScheduler.schedule(config, workDatabase, list);
    }

    /**
     * Makes record the only row under the new name. It deletes any existing row with that name,
     * also deletes the row under the old name when the old name is non-null and different, and
     * then inserts. When old equals new or is null, only one lookup and delete take place.
     */
    private final void replaceRecord() {
        TeamFragment fragment = (TeamFragment) this.owner;
        String newTeamName = (String) this.firstArg;
        String oldTeamName = (String) this.secondArg;
        TeamMember record = (TeamMember) this.callback;
        // The lookups and deletes run before the insert, so the inserted record cannot be found
        // and deleted again by these steps.
        TeamMember existingNew = fragment.memberDao.findByName(newTeamName);
        if (existingNew != null) {
            fragment.memberDao.delete(existingNew);
        }
        if (oldTeamName != null && !oldTeamName.equals(newTeamName)) {
            TeamMember existingOld = fragment.memberDao.findByName(oldTeamName);
            if (existingOld != null) {
                fragment.memberDao.delete(existingOld);
            }
        }
        fragment.memberDao.insert(record);
    }

    /**
     * Deletes every positive id in the set. It then stamps each non-null record in the map with
     * the team id, updating it when its id is positive and inserting it otherwise. All
     * deletes finish before any record is written.
     */
    private final void deleteAndSaveAll() {
        TeamFragment fragment = (TeamFragment) this.owner;
        HashSet task = (HashSet) this.firstArg;
        LinkedHashMap taskMap = (LinkedHashMap) this.secondArg;
        String teamId = (String) this.callback;
        for (Long id : (HashSet<Long>) task) {
            // Null and non-positive ids are skipped without a DAO call.
            if (id != null && id.longValue() > 0) {
                fragment.taskDao.deleteById(id.longValue());
            }
        }
        for (BatchRecord record : (Collection<BatchRecord>) taskMap.values()) {
            if (record == null) {
                continue;
            }
            record.setTeamId(teamId);
            long recordId = record.getId();
            ProductBatchDao taskDao = fragment.taskDao;
            // A positive id selects update. Zero or negative, as a record that has not been stored
            // yet would have, selects insert.
            if (recordId > 0L) {
                taskDao.update(record);
                continue;
            }
            taskDao.insert(record);
        }
    }

    /**
     * Reports the result of a round isolation. It hides loading, then either shows the exception
     * message or saves data4 to round preferences, refreshes the rounds and shows a message based
     * on the fetched count.
     */
    private final void showIsolateResult() {
        TeamFragment fragment = (TeamFragment) this.owner;
        Exception task3 = (Exception) this.firstArg;
        String data4 = (String) this.secondArg;
        ArchiveRecord taskRecord = (ArchiveRecord) this.callback;
        fragment.hideLoading();
        // The failure path returns before the preference write and refresh, so a failed isolation
        // changes no stored state.
        if (task3 != null) {
            SnackbarHelper.show(fragment.getHostContext(), fragment.formatText(R.string.team_round_isolate_failed, task3.getMessage()), true, 1);
            return;
        }
        TeamRoundPreferences.save(fragment.getHostContext(), data4);
        fragment.refreshRounds();
        // A null record counts as zero fetched, which selects the short no-data message. For
        // example, 3 fetched selects the longer message formatted with 3.
        int fetchedCount = taskRecord != null ? taskRecord.fetchedCount : 0;
        if (fetchedCount > 0) {
            SnackbarHelper.show(fragment.getHostContext(), fragment.formatText(R.string.team_round_isolated_cloud_message, Integer.valueOf(fetchedCount)), true, 1);
        } else {
            SnackbarHelper.showShort(fragment.getHostContext(), fragment.text(R.string.team_round_isolated_none));
        }
    }

    /**
     * Builds and shows the invite QR dialog with placeholder texts, then wires up a loader and a
     * countdown that share state through one-element arrays. The loader writes expiresAt and
     * currentCode, and the countdown and copy button read them. The dialog's dismiss listener is
     * given the main-looper handler and the single-thread executor created here. The first load
     * starts at the very end, once every listener exists.
     */
    private final void showInviteQrDialog() {
        TeamFragment fragment = (TeamFragment) this.owner;
        Context context2 = (Context) this.firstArg;
        Team teamInfo = (Team) this.secondArg;
        TeamMember member2 = (TeamMember) this.callback;
        View dialogView = LayoutInflater.from(context2).inflate(R.layout.dialog_invite_team_member_qr, null);
        TextView teamNameText = (TextView) dialogView.findViewById(R.id.invite_team_name_text);
        TextView codeText = (TextView) dialogView.findViewById(R.id.invite_code_text);
        ImageView qrImage = (ImageView) dialogView.findViewById(R.id.invite_qr_image);
        TextView expiryText = (TextView) dialogView.findViewById(R.id.invite_qr_expiry_text);
        // Every view lookup is null-checked, so a layout that lacks one of these ids still shows a
        // dialog, just without that text.
        if (teamNameText != null) {
            // Without team info, the default current-team label is shown.
            teamNameText.setText(teamInfo != null ? teamInfo.getName() : fragment.text(R.string.team_current_team_default));
        }
        if (codeText != null) {
            codeText.setText(fragment.text(R.string.team_member_code_loading));
        }
        if (expiryText != null) {
            expiryText.setText(fragment.text(R.string.team_member_qr_generating));
        }
        DialogBuilder builder = new DialogBuilder(context2, R.style.ModernDialog);
        String title = fragment.text(R.string.team_member_code_title);
        ((DialogParams) builder.params).title = title;
        builder.setView(dialogView);
        // The copy and refresh buttons get null listeners here. Their real handlers are attached
        // below, after the dialog is shown and its buttons can be fetched.
        builder.setPositiveButton(fragment.text(R.string.team_member_code_copy), null);
        builder.setNeutralButton(fragment.text(R.string.team_invite_refresh_qr), null);
        builder.setNegativeButton(fragment.text(R.string.settings_close), new DismissListener3((byte) 6));
        InviteDialog dialog = builder.create();
        dialog.show();
        // The fragment is told about the dialog right after show().
        fragment.trackDialog(dialog);
        Handler countdownHandler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // One-element arrays give the loader, the countdown and the click listeners a shared
        // mutable slot. They hold no code and no expiry until the first load fills them.
        long[] expiresAt = new long[]{0L};
        String[] currentCode = new String[]{""};
        // The array is created before its content, so the countdown and the refresh listener can
        // hold it and later run whatever loader is stored in it.
        Runnable[] run = new Runnable[1];
        // The countdown receives the run array, so it can call the loader again through run[0].
        Runnable countdownRunnable = new QrCountdownRunnable(fragment, dialog, expiryText, expiresAt, run, countdownHandler);
        // run[0] loads a fresh code; the refresh button runs it again
        run[0] = new InviteCodeLoader(fragment, executor, countdownHandler, expiryText, currentCode, expiresAt, dialog, codeText, member2, qrImage, new Runnable[]{countdownRunnable});
        // The handler and executor are passed to the dismiss listener, since nothing else here
        // keeps a reference to them once this method returns.
        dialog.setOnDismissListener(new DialogCleanupListener(countdownHandler, executor, (byte) 1));
        // -1 and -3 are DialogInterface's positive and neutral button ids, so these are the copy
        // and refresh buttons set above.
        View copyButton = dialog.getButton(-1);
        if (copyButton != null) {
            copyButton.setOnClickListener(new ActionClickListener2(fragment, currentCode, context2, (byte) 5));
        }
        View refreshButton = dialog.getButton(-3);
        if (refreshButton != null) {
            refreshButton.setOnClickListener(new ActionClickListener2(fragment, expiryText, run, (byte) 6));
        }
        // The first load only runs after the copy and refresh handlers have been attached.
        run[0].run();
    }

    /**
     * Fetches the admin security info synchronously for the fragment's team and the given code,
     * caches it, then posts either the result or the exception to the UI thread. If the host
     * activity is gone, nothing is posted, and the holder and button stay as they were.
     */
    private final void fetchAndDisplay() {
        TeamFragment fragment = (TeamFragment) this.owner;
        String code = (String) this.firstArg;
        ViewHolder holder = (ViewHolder) this.secondArg;
        Button copyBtn = (Button) this.callback;
        try {
            Map<String, Object> info = ParseManager.getInstance().getAdminTeamSecurityInfo(fragment.currentTeamId, code);
            // Caching happens before the activity check, so the fetched map is stored even when no
            // screen remains to display it.
            fragment.cacheSecurityInfo(code, "", "", "", info);
            if (fragment.getHostActivity() != null) {
                fragment.getHostActivity().runOnUiThread(new SecuritySaveRunnable(fragment, holder, info, copyBtn, (byte) 0));
            }
        } catch (Exception e) {
            Exception taskRef = e;
            if (fragment.getHostActivity() != null) {
                // The exception itself is passed to the error runnable, which formats it together
                // with the holder and button.
                fragment.getHostActivity().runOnUiThread(new SecurityErrorRunnable(fragment, holder, taskRef, copyBtn, (byte) 0));
            }
        }
    }

    /**
     * Performs the same delete-then-upsert as deleteAndSaveAll, but with the DAO passed in and the
     * ids taken from a LinkedHashSet. A non-positive id is skipped. A null id or null record has
     * no guard here and would throw when dereferenced.
     */
    private final void saveEachRecord() {
        LinkedHashSet task = (LinkedHashSet) this.owner;
        LinkedHashMap taskList = (LinkedHashMap) this.firstArg;
        ZipFileRepository taskDao2 = (ZipFileRepository) this.secondArg;
        String teamId = (String) this.callback;
        // Ids are handled in the set's insertion order, and every delete finishes before any
        // record is written.
        for (Number id : (Iterable<Number>) task) {
            long id2 = id.longValue();
            if (id2 > 0) {
                taskDao2.deleteById(id2);
            }
        }
        Collection values = taskList.values();
        for (BatchRecord record : (Collection<BatchRecord>) values) {
            record.setTeamId(teamId);
            // Records with a positive id are updated and all others are inserted, after each one
            // has been given the team id.
            if (record.getId() > 0L) {
                taskDao2.update(record);
                continue;
            }
            taskDao2.insert(record);
        }
    }

    /**
     * Ends the current session and releases the surface, then clears captureFuture and
     * cameraConfig only if they are still the very instances this task was created with. The
     * identity checks keep a newer future or config, set after this task was queued, from being
     * cleared.
     */
    private final void releaseSurface() {
        SurfaceController fragment = (SurfaceController) this.owner;
        Surface surface = (Surface) this.firstArg;
        ResultFuture capture = (ResultFuture) this.secondArg;
        CameraConfig callback = (CameraConfig) this.callback;
        DispatchTask session = fragment.session;
        if (session != null) {
            session.releaseSession();
            // The session is released before the surface, and the field is cleared so later code
            // does not reuse the released session.
            fragment.session = null;
        }
        // The surface is released even when no session existed.
        surface.release();
        if (fragment.captureFuture == capture) {
            fragment.captureFuture = null;
        }
        if (fragment.cameraConfig == callback) {
            fragment.cameraConfig = null;
        }
    }

    /**
     * Reads a CSV from the uri, skips the header row and upserts each row into the batch table,
     * then posts a runnable carrying the progress dialog to the handler. Rows missing a barcode,
     * product name, area or shelf life are skipped. Matching first uses barcode, area, make date
     * and location, then barcode, area and make date alone.
     */
    private final void importCsvBatches() {
        ViewBatchesActivity activity = (ViewBatchesActivity) this.owner;
        Uri uri = (Uri) this.firstArg;
        Handler handler = (Handler) this.secondArg;
        AlertDialog progressDialog = (AlertDialog) this.callback;
        int i = ViewBatchesActivity.REQUEST_CODE;
        InputStream inputStream = null;
        try {
            try {
                inputStream = activity.getContentResolver().openInputStream(uri);
                // This InputStreamReader constructor decodes with the platform default charset.
                InputStreamReader streamReader = new InputStreamReader(inputStream);
                CSVReader csvReader = new CSVReader(streamReader);
                // The first line holds the column headers
                String[] nextLine = csvReader.readNext();
                while (true) {
                    // readNext returns null at end of input, which is the only way this loop ends
                    // normally.
                    nextLine = csvReader.readNext();
                    if (nextLine == null) {
                        break;
                    }
                    // The column layout is fixed: 0 barcode, 1 product name, 2 area, 3 shelf life
                    // with unit, 4 make date, 5 second product name, 6 quantity, 7 location, with
                    // optional columns 8 for last update and 9 for the expired flag.
                    if (nextLine.length < 8) {
                        continue;
                    }
                    String barcode = nextLine[0];
                    String productName = nextLine[1];
                    // Slashes become dashes, so the slash and dash forms of the same area or date
                    // compare equal in the lookups below.
                    String area = nextLine[2].replace("/", "-");
                    // splitShelfLife returns a pair of numeric part and unit, and the numeric part
                    // must be non-empty for the row to be kept.
                    CaptureListener shelfLifeParts = ViewBatchesActivity.splitShelfLife(nextLine[3]);
                    String shelfLife = (String) shelfLifeParts.first;
                    String shelfLifeUnit = (String) shelfLifeParts.second;
                    String makeDate = nextLine[4].replace("/", "-");
                    String productName2 = nextLine[5];
                    String quantity = nextLine[6];
                    String location = nextLine[7];
                    // A missing or empty column 8 falls back to the current time in the pattern
                    // yyyy-MM-dd HH:mm:ss.
                    String lastUpdated = nextLine.length > 8 && !nextLine[8].isEmpty() ? nextLine[8] : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    // A row counts as expired only when column 9 exists and equals a fixed marker
                    // string exactly. Any other value, or a missing column, gives false.
                    boolean isExpired = nextLine.length > 9 && "是".equals(nextLine[9]);
                    if (!barcode.isEmpty() && !productName.isEmpty() && !area.isEmpty() && !shelfLife.isEmpty()) {
                        BatchRecord batch = new BatchRecord(barcode, productName, area, shelfLife, shelfLifeUnit, makeDate, productName2, quantity, location);
                        batch.setLastUpdated(lastUpdated);
                        batch.setExpired(isExpired);
                        // First level of matching is an exact match on barcode, area, make date
                        // and location. On a match, quantities are combined through mergeQuantity
                        // instead of replaced, and the other fields take the row's values.
                        ProductBatch existing = activity.batchDao.findExisting(barcode, area, makeDate, location);
                        if (existing != null) {
                            existing.setProductName(productName);
                            existing.setShelfLife(shelfLife);
                            existing.setShelfLifeUnit(shelfLifeUnit);
                            existing.setQuantity(activity.mergeQuantity(String.valueOf(existing.getQuantity()), quantity));
                            existing.setLastUpdated(lastUpdated);
                            existing.setExpired(isExpired);
                            activity.batchDao.update(existing);
                        }
                        else {
                            // Second level ignores location, so it finds the same batch stored
                            // under other locations.
                            List duplicates = (List) DatabaseTransaction.perform((com.example.hxhapp.AppDatabase_Impl) activity.batchDao.database, true, false, new BatchQuery(barcode, area, makeDate, (byte) 0));
                            if (!duplicates.isEmpty()) {
                                // Merge all matching batches into the first one, joining their locations
                                BatchRecord kept = (BatchRecord) duplicates.get(0);
                                // A HashSet removes repeated locations but keeps no order. For
                                // example, stored A and B plus the row's C join to a
                                // comma-separated string of those three in set order.
                                HashSet<String> locations = new HashSet<>();
                                for (BatchRecord duplicate : (List<BatchRecord>) duplicates) {
                                    // Empty locations are left out so the joined string never
                                    // contains empty entries.
                                    if (!duplicate.getLocation().isEmpty()) {
                                        locations.add(duplicate.getLocation());
                                    }
                                }
                                if (!location.isEmpty()) {
                                    locations.add(location);
                                }
                                String mergedLocations = String.join(",", locations);
                                kept.setProductName(productName);
                                kept.setShelfLife(shelfLife);
                                kept.setShelfLifeUnit(shelfLifeUnit);
                                kept.setQuantity(activity.mergeQuantity(String.valueOf(kept.getQuantity()), quantity));
                                kept.setLastUpdated(lastUpdated);
                                kept.setExpired(isExpired);
                                kept.setLocation(mergedLocations);
                                activity.batchDao.update(kept);
                                // Starting at 1 deletes every matching batch except the kept one,
                                // so one row remains for this barcode, area and make date.
                                for (int j = 1; j < duplicates.size(); j++) {
                                    activity.batchDao.delete((BatchRecord) duplicates.get(j));
                                }
                            }
                            else {
                                // Only a row with no match at either level becomes a new batch.
                                activity.batchDao.insert(batch);
                            }
                        }
                    }
                }
                csvReader.close();
                streamReader.close();
            }
            catch (IOException | CsvValidationException csvException) {
                // A read error ends the import; the dialog is dismissed and the failure shown
                Log.e("ViewBatchesActivity", "CSV import stopped early", csvException);
                handler.post(() -> {
                    progressDialog.dismiss();
                    SnackbarHelper.show(activity, activity.getString(R.string.batches_import_failed, activity.getString(R.string.batches_import_failed_read)), true, 1);
                });
                return;
            }
        }
        finally {
            // The stream opened from the content resolver is closed here whether reading ended
            // normally or by an exception. A close failure is ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                }
                catch (IOException e) {
                }
            }
        }
        // Posting comes after the finally block, so the dialog runnable runs on the handler's
        // thread once the read finished; a read error has already returned above.
        handler.post(new DispatchRunnable(activity, progressDialog, (byte)14));
    }

    @Override
    public final void run() {
        // Each branch casts the four slots itself, so a kind paired with the wrong argument types
        // fails here with a ClassCastException.
        byte b = this.kind;
        switch (b) {
            case 0: {
                // In this branch, firstArg is the partial download file, secondArg holds the
                // resume metadata, and callback is the destination that moveCacheFile uses.
                AppUpdateManager manager = (AppUpdateManager) this.owner;
                File tempFile = (File) this.firstArg;
                File manifest = (File) this.secondArg;
                File totalLength = (File) this.callback;

                FileOutputStream outputStream = null;
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    // A partial file whose resume metadata no longer matches is discarded
                    if (tempFile.exists()) {
                        if (!manager.isResumeMetadataValid(manifest)) {
                            AppUpdateManager.deleteFileQuietly(tempFile);
                            AppUpdateManager.deleteFileQuietly(manifest);
                        }
                    }
                    // Metadata is removed whenever no partial file exists, so it never describes a
                    // file that is gone.
                    if (!tempFile.exists()) {
                        AppUpdateManager.deleteFileQuietly(manifest);
                    }
                    long alreadyDownloaded = 0L;
                    if (tempFile.exists()) {
                        alreadyDownloaded = tempFile.length();
                    }
                    // A partial file larger than the expected size cannot be a prefix of the
                    // download, so both files are discarded and the download restarts at 0.
                    if (manager.expectedFileSize > 0L && alreadyDownloaded > manager.expectedFileSize) {
                        AppUpdateManager.deleteFileQuietly(tempFile);
                        AppUpdateManager.deleteFileQuietly(manifest);
                        alreadyDownloaded = 0L;
                    }
                    // Metadata is rewritten before any network request, so it describes the
                    // current attempt.
                    manager.saveResumeMetadata(manifest);
                    long totalFileSize = manager.expectedFileSize;
                    // A file completed by an earlier run is used without downloading again
                    if (totalFileSize > 0L && alreadyDownloaded == totalFileSize && tempFile.exists()) {
                        // A file that was already complete is moved into place and checked with
                        // isValidApk. Only when that check fails is it deleted and downloaded
                        // again from 0.
                        File apk = AppUpdateManager.moveCacheFile(tempFile, totalLength, manifest);
                        if (apk != null && manager.isValidApk(apk)) {
                            manager.cachedApk = apk;
                            manager.cachedApkValid = true;
                            manager.resumable = false;
                            manager.resumeOffset = 0L;
                            // The state fields are set before the UI task is posted, and the
                            // branch returns without opening a connection.
                            manager.activity.runOnUiThread(new VerifyTask(manager, apk, (byte) 2));
                            return;
                        }
                        AppUpdateManager.deleteFileQuietly(tempFile);
                        AppUpdateManager.deleteFileQuietly(manifest);
                        manager.saveResumeMetadata(manifest);
                        alreadyDownloaded = 0L;
                    }
                    // The offset passed is the partial file's length, or 0 after any of the
                    // discards above.
                    connection = manager.openConnection2(alreadyDownloaded, manager.updateUrl, "GET");
                    int responseCode = connection.getResponseCode();
                    // HTTP 416 (Range Not Satisfiable) means the server refused the requested
                    // offset. The partial file is dropped and one full request is made on a new
                    // connection.
                    if (alreadyDownloaded > 0L && responseCode == 416) {
                        Log.w("AppUpdateManager", "\u670d\u52a1\u7aef\u62d2\u7edd\u65ad\u70b9\u7eed\u4f20\uff0c\u56de\u9000\u4e3a\u5168\u91cf\u4e0b\u8f7d");
                        AppUpdateManager.deleteFileQuietly(tempFile);
                        AppUpdateManager.deleteFileQuietly(manifest);
                        connection.disconnect();
                        connection = manager.openConnection2(0L, manager.updateUrl, "GET");
                        responseCode = connection.getResponseCode();
                        manager.saveResumeMetadata(manifest);
                        alreadyDownloaded = 0L;
                    }
                    // A resume counts only when bytes were already on disk and the server answered
                    // 206 Partial Content.
                    boolean serverAcceptedResume = alreadyDownloaded > 0L && responseCode == 206;
                    // Every code other than 200 or 206 aborts through the generic failure path
                    // below.
                    if (responseCode != 200 && responseCode != 206) {
                        throw new Exception("HTTP\u9519\u8bef: " + responseCode);
                    }
                    // A 200 reply to a ranged request means the whole file is coming, so the
                    // offset is reset and the partial file will be rewritten from the start.
                    if (alreadyDownloaded > 0L && responseCode == 200) {
                        Log.w("AppUpdateManager", "\u670d\u52a1\u5668\u672a\u8fd4\u56de206\uff0c\u81ea\u52a8\u56de\u9000\u4e3a\u5168\u91cf\u4e0b\u8f7d");
                        serverAcceptedResume = false;
                        alreadyDownloaded = 0L;
                    }
                    // A positive result from parseTotalLength replaces the expected size. Zero or
                    // negative leaves the earlier value, which may still be 0.
                    long totalLength2 = manager.parseTotalLength(connection, alreadyDownloaded, serverAcceptedResume);
                    if (totalLength2 > 0L) {
                        manager.expectedFileSize = totalLength2;
                    }
                    if (!serverAcceptedResume && tempFile.exists() && tempFile.length() > 0L) {
                        AppUpdateManager.deleteFileQuietly(tempFile);
                    }
                    inputStream = connection.getInputStream();
                    // Append mode is used only when resuming, so new bytes continue the partial
                    // file. Otherwise the file is truncated.
                    outputStream = new FileOutputStream(tempFile, serverAcceptedResume);
                    if (!serverAcceptedResume) {
                        alreadyDownloaded = 0L;
                    }
                    long expectedSize = manager.expectedFileSize;
                    int lastReportedProgress = 0;
                    // For example, 3,000,000 of 10,000,000 bytes already on disk gives an initial
                    // 3,000,000 × 100 / 10,000,000 = 30%.
                    if (expectedSize > 0L && alreadyDownloaded > 0L) {
                        lastReportedProgress = (int) (alreadyDownloaded * 100L / expectedSize);
                    }
                    manager.activity.runOnUiThread(new ProgressUpdate(manager, expectedSize, lastReportedProgress, alreadyDownloaded));
                    byte[] buffer = new byte[8192];
                    long loaded = alreadyDownloaded;
                    long lastReportedBytes = alreadyDownloaded;
                    while (true) {
                        int read2 = inputStream.read(buffer);
                        // At end of stream the file goes through the cancel, non-empty, size and
                        // checksum checks in that order before it is moved into place.
                        if (read2 == -1) {
                            outputStream.flush();
                            if (manager.cancelRequested) {
                                throw new DownloadCancelledException("\u4e0b\u8f7d\u5df2\u53d6\u6d88");
                            }
                            if (!tempFile.exists() || tempFile.length() == 0L) {
                                throw new Exception("\u4e0b\u8f7d\u7684\u6587\u4ef6\u65e0\u6548");
                            }
                            // A file of the wrong size is not deleted on this path; it goes to the
                            // generic failure handler with its bytes intact.
                            if (manager.expectedFileSize > 0L && tempFile.length() != manager.expectedFileSize) {
                                throw new Exception("\u4e0b\u8f7d\u672a\u5b8c\u6210\uff0c\u8bf7\u7a0d\u540e\u7ee7\u7eed");
                            }
                            String expectedChecksum = manager.expectedChecksum;
                            // A missing expected checksum rejects the file outright instead of
                            // skipping verification.
                            if (expectedChecksum == null || expectedChecksum.isEmpty()) {
                                throw new SecurityException("\u7f3a\u5c11\u6821\u9a8c\u503c\uff0c\u62d2\u7edd\u5b89\u88c5");
                            }
                            String actualChecksum = AppUpdateManager.computeFileChecksum(tempFile, manager.checksumAlgorithm);
                            if (actualChecksum == null) {
                                throw new Exception("\u65e0\u6cd5\u8ba1\u7b97\u6587\u4ef6\u6821\u9a8c\u503c");
                            }
                            manager.checksumAlgorithm.toUpperCase(Locale.US);
                            // The comparison ignores case, so hex digests in upper or lower case
                            // both match. On a mismatch both files are deleted, so no later resume
                            // builds on those bytes.
                            if (!actualChecksum.equalsIgnoreCase(manager.expectedChecksum)) {
                                manager.startVerification(actualChecksum);
                                AppUpdateManager.deleteFileQuietly(tempFile);
                                AppUpdateManager.deleteFileQuietly(manifest);
                                throw new IntegrityException(manager.context.getString(R.string.util_update_integrity_msg));
                            }
                            File publicApk = AppUpdateManager.moveCacheFile(tempFile, totalLength, manifest);
                            if (publicApk != null && publicApk.exists()) {
                                manager.cachedApk = publicApk;
                                manager.cachedApkValid = true;
                                manager.resumable = false;
                                manager.resumeOffset = 0L;
                                manager.activity.runOnUiThread(new VerifyTask(manager, publicApk, (byte) 3));
                                break;
                            }
                            throw new Exception("\u5b89\u88c5\u5305\u7f13\u5b58\u5199\u5165\u5931\u8d25");
                        }
                        // Cancellation is checked before every buffer write, so it takes effect
                        // within one 8192-byte read.
                        if (manager.cancelRequested) {
                            throw new DownloadCancelledException("\u4e0b\u8f7d\u5df2\u53d6\u6d88");
                        }
                        outputStream.write(buffer, 0, read2);
                        loaded += (long) read2;
                        long expected = manager.expectedFileSize;
                        if (expected > 0L) {
                            // Report progress in steps of at least 5%
                            int progressVal = (int) (loaded * 100L / expected);
                            // For example, with 10,000,000 bytes expected, reports fire at roughly
                            // every 5 points. A value of 100 always reports, even when it is less
                            // than 5 points past the last one.
                            if (progressVal - lastReportedProgress < 5 && progressVal != 100) continue;
                            manager.activity.runOnUiThread(new ProgressUpdate(manager, expected, progressVal, loaded));
                            lastReportedProgress = progressVal;
                            continue;
                        }
                        // Without a known size, report every 512 KB
                        if (loaded - lastReportedBytes >= 524288L) {
                            manager.activity.runOnUiThread(new ProgressUpdate(manager, 0L, 0, loaded));
                            lastReportedBytes = loaded;
                        }
                    }
                } catch (DownloadCancelledException e) {
                    // Cancel and failure both call prepareResume before notifying the UI. Only the
                    // failure path logs the exception and hands the file to the UI task.
                    manager.prepareResume();
                    manager.activity.runOnUiThread(new CancelNotice(manager, (byte) 2));
                } catch (Exception e) {
                    Log.e("AppUpdateManager", "\u4e0b\u8f7d\u5931\u8d25", e);
                    manager.prepareResume();
                    manager.activity.runOnUiThread(new SyncTask2(manager, e, tempFile, (byte) 2));
                } finally {
                    // Streams and the connection are closed inside one try, so a failed close is
                    // only logged and later closes in the same block are skipped.
                    try {
                        if (outputStream != null) {
                            outputStream.close();
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Exception ex) {
                        Log.e("AppUpdateManager", "\u5173\u95ed\u4e0b\u8f7d\u8d44\u6e90\u5931\u8d25", ex);
                    }
                    // The wake lock and both flags are reset on every exit path, including the
                    // early return after reusing a complete file.
                    manager.releaseWakeLock();
                    manager.downloading = false;
                    // Clearing cancelRequested here means a cancel that arrived after the download
                    // ended does not affect the next download.
                    manager.cancelRequested = false;
                }
            }
            break;

            case 1: {

                // Kinds 1 and 2 only forward a camera capture result or failure to the relay's
                // delegate, on whichever thread runs this task.
                CaptureCallbackRelay camera3 = (CaptureCallbackRelay) this.owner;
                CameraCaptureSession sessionCap = (CameraCaptureSession) this.firstArg;
                CaptureRequest requestCap = (CaptureRequest) this.secondArg;
                TotalCaptureResult resultCap = (TotalCaptureResult) this.callback;
                camera3.delegate.onCaptureCompleted(sessionCap, requestCap, resultCap);
            }
            break;
            case 2: {

                CaptureCallbackRelay camera2 = (CaptureCallbackRelay) this.owner;
                CameraCaptureSession sessionFail = (CameraCaptureSession) this.firstArg;
                CaptureRequest requestFail = (CaptureRequest) this.secondArg;
                CaptureFailure failFail = (CaptureFailure) this.callback;
                camera2.delegate.onCaptureFailed(sessionFail, requestFail, failFail);
            }
            break;
            case 3: {

                // Looks up a product by barcode through lookupProductNameByBarcode. The team and
                // user ids are added only when non-empty, and the signature only when ParseManager
                // has a context.
                String barcode = (String) this.owner;
                String tag = (String) this.firstArg;
                String mappingType = (String) this.secondArg;
                FormState callback = (FormState) this.callback;
                try {
                    HashMap<String, Object> queryParams = new HashMap<>();
                    queryParams.put("barcode", barcode);
                    queryParams.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                    queryParams.put("includeShelfLife", true);
                    // Both ids are trimmed before sending. Null or empty values are left out of
                    // the request entirely.
                    if (!TextUtils.isEmpty(tag)) {
                        queryParams.put("teamId", tag.trim());
                    }
                    if (!TextUtils.isEmpty(mappingType)) {
                        queryParams.put("userId", mappingType.trim());
                    }
                    Context ctx = ParseManager.getInstance().context;
                    if (ctx != null) {
                        RequestSigner.attachSignature(ctx, queryParams);
                    }
                    // The cloud call is synchronous, so this branch blocks its thread until the
                    // reply or an exception arrives.
                    Map<String, Object> rawMap = (Map<String, Object>) ParseCloud.callFunction("lookupProductNameByBarcode", queryParams);
                    // Product name, shelf life and days are taken only when found is true. The
                    // barcode is taken from the reply whenever present, otherwise the queried one
                    // is kept.
                    boolean keyFound = rawMap != null && Boolean.TRUE.equals(rawMap.get("found"));
                    String prodName = (keyFound && rawMap.get("productName") != null) ? String.valueOf(rawMap.get("productName")).trim() : "";
                    String returnBarcode = (rawMap != null && rawMap.get("barcode") != null) ? String.valueOf(rawMap.get("barcode")).trim() : barcode;
                    String slVal = (keyFound && rawMap.get("shelfLife") != null) ? String.valueOf(rawMap.get("shelfLife")).trim() : "";
                    String slUnit = (keyFound && rawMap.get("shelfLifeUnit") != null) ? String.valueOf(rawMap.get("shelfLifeUnit")).trim() : "";
                    Object rawDays = (!keyFound) ? null : rawMap.get("shelfLifeDays");
                    int slDays = 0;
                    if (rawDays != null) {
                        // The days value may arrive as a number or as text. Text that cannot be
                        // parsed leaves the value at 0.
                        if (rawDays instanceof Number) slDays = ((Number) rawDays).intValue();
                        else {
                            try { slDays = Integer.parseInt(String.valueOf(rawDays).trim()); } catch (Exception ignored) { }
                        }
                    }
                    // An empty returned barcode falls back to the queried one, so the info always
                    // carries some barcode.
                    ShelfLifeInfo totalInfo = new ShelfLifeInfo((byte) 1, slDays,
                            TextUtils.isEmpty(returnBarcode) ? barcode : returnBarcode,
                            prodName, slVal, slUnit);
                    // Both outcomes are posted through UiDispatcher instead of touching the form
                    // directly from this thread.
                    UiDispatcher.getInstance().post(new SyncTask2(callback, prodName, totalInfo, barcode));
                } catch (Exception e) {
                    UiDispatcher.getInstance().post(new LookupFailedTask((byte) 4));
                }
            }
            break;
            case 4: {

                AtomicBoolean done = (AtomicBoolean) this.owner;
                Handler handler = (Handler) this.firstArg;
                View countdownView = (View) this.secondArg;
                View dialog = (View) this.callback;
                // compareAndSet makes the hide sequence run at most once, even if this task is
                // posted several times or another path shares the same flag.
                if (done.compareAndSet(false, true)) {
                    // Passing null removes every pending callback and message on this handler, so
                    // no queued countdown step runs after the views are hidden.
                    handler.removeCallbacksAndMessages(null);
                    ViewVisibility.hide(countdownView);
                    ViewVisibility.hide(dialog);
                }
            }
            break;
            case 5: {

                // Unlike kind 6, the change is applied with the flag false and no snapshots are
                // replaced. A RuntimeException is passed to fail instead of complete.
                StateWorker worker = (StateWorker) this.owner;
                StateChange state = (StateChange) this.firstArg;
                Map vitals = Collections.EMPTY_MAP;
                TaskCompleter users = (TaskCompleter) this.callback;
                try {
                    worker.store.apply(state, false);
                    users.complete(null);
                } catch (RuntimeException e) {
                    users.fail(e);
                }
            }
            break;
            case 6: {

                BackgroundTask.this.applyChanges();
            }
            break;
            case 7: {

                // ensureTempUserSession runs on this thread for the activity's team and the object
                // id. Its boolean result goes back to the UI thread together with the member entry
                // and the follow-up runnable.
                MemberManagementActivity activity = (MemberManagementActivity) this.owner;
                String objectId = (String) this.firstArg;
                SessionCallback winner = (SessionCallback) this.secondArg;
                Runnable taskRef = (Runnable) this.callback;
                int resultCode = MemberManagementActivity.defaultCode;
                ParseManager parseManager = ParseManager.getInstance();
                String tempSession = activity.teamId;
                String id = objectId;
                boolean success = parseManager.ensureTempUserSession(tempSession, id);
                activity.runOnUiThread(new TeamSwitchRunnable(activity, success, id, winner, taskRef));
            }
            break;
            case 8: {
                enqueueOperation();
            }
            break;
            case 9: {
                updateMemberStatus();
            }
            break;
            case 10: {
                updateTeamInviteCode();
            }
            break;
            case 11: {
                hardDeleteProduct();
            }
            break;
            case 12: {
                pollBatchProgress();
            }
            break;
            case 13: {
                pollRestoreStatus();
            }
            break;
            case 14: {
                assignRecordIds();
            }
            break;
            case 15: {
                insertInBatches();
            }
            break;
            case 16: {
                enqueueWorkRequests();
            }
            break;
            case 17: {
                replaceRecord();
            }
            break;
            case 18: {
                deleteAndSaveAll();
            }
            break;
            case 19: {
                showInviteQrDialog();
            }
            break;
            case 20: {
                fetchAndDisplay();
            }
            break;
            case 21: {
                showIsolateResult();
            }
            break;
            case 22: {
                saveEachRecord();
            }
            break;
            case 23: {
                releaseSurface();
            }
            break;
            case 24: {
                importCsvBatches();
            }
            break;
            case 25: {
                ((ConfigSource) ((SessionAction) this.owner).argument).getConfig();
                ((Runnable) this.callback).run();
            }
            break;
            default: {

                // Any kind not listed above handles a web login confirmation result. It dismisses
                // the dialog, clears loginPending, then either reports success or maps the error
                // to a message.
                WebLoginScannerActivity activity = (WebLoginScannerActivity) this.owner;
                BaseDialog setupImageSwitcher2 = (InviteDialog) this.firstArg;
                ParseException cloudResult = (ParseException) this.secondArg;
                Object thrownException = this.callback;
                int resultCode = android.app.Activity.RESULT_CANCELED;
                setupImageSwitcher2.dismiss();
                activity.loginPending = false;
                // Success needs both no ParseException and a non-null result object. Every other
                // combination takes the error path.
                if (cloudResult == null && thrownException != null) {
                    activity.alreadyConfirmed = true;
                    SnackbarHelper.showShort(activity, activity.getString(R.string.web_login_confirm_success));
                    // After success, a refresh is scheduled on the main looper 1500 ms later.
                    new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(activity, (byte) 17), 1500L);
                } else {
                    String errorMsg = activity.getString(R.string.web_login_confirm_failed);
                    boolean alreadyConsumed = false;
                    if (cloudResult != null) {
                        // Code 101 selects the invalid-QR text. Code 119 shows the server message
                        // and, when that message contains either of two fixed phrases, marks the
                        // login as already confirmed. Any other code uses the server message if it
                        // has one.
                        if (cloudResult.getCode() == 101) {
                            errorMsg = activity.getString(R.string.web_login_qr_invalid);
                        } else if (cloudResult.getCode() == 119) {
                            errorMsg = cloudResult.getMessage();
                            if (errorMsg.contains("已被使用") || errorMsg.contains("已过期")) {
                                activity.alreadyConfirmed = true;
                                alreadyConsumed = true;
                            }
                        } else if (cloudResult.getMessage() != null) {
                            errorMsg = cloudResult.getMessage();
                        }
                    }
                    SnackbarHelper.showShort(activity, errorMsg);
                    // A code that was already consumed refreshes after 2000 ms instead of scanning
                    // again. Every other failure restarts the scanner at once.
                    if (alreadyConsumed) {
                        new Handler(Looper.getMainLooper()).postDelayed(new RefreshRunnable(activity, (byte) 17), 2000L);
                    } else {
                        activity.startScan();
                    }
                }
            }
            break;
        }
    }
}
