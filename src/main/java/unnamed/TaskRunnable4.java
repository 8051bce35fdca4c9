/*
 * Bundles five untyped arguments with a kind tag and, when run, dispatches on that tag to one of
 * several unrelated background jobs. The jobs are applying system bar styles to an activity
 * window, running a traced action that reports success or failure to a state holder and a
 * completer, polling the cloud function getBatchProgress until a batch finishes, saving a product
 * batch to the local database and posting the outcome, or starting an invite request through the
 * Parse manager. The required type of each argument field depends entirely on the kind, and a
 * wrong pairing fails with a ClassCastException when run. Results leave the task only through the
 * callbacks, dialogs or executors passed in as arguments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.parse.ParseException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunnable4 implements Runnable {
    /**
     * Selects the branch in run; values 0 to 4 have their own cases and every other value falls to
     * the invite branch.
     */
    public final byte kind;
    /**
     * The five argument slots carry no fixed type; each branch in run casts them in order, so
     * callers must fill them in the order the chosen kind expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Takes the kind last, after all five arguments; the arguments are stored as given without
     * checks.
     */
    public TaskRunnable4(Object first, Object second, Object third, Object fourth, Object fifth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth= fifth;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                BarStyleApplier applier = (BarStyleApplier)this.first;
                BarStyle statusBarStyle = (BarStyle)this.second;
                BarStyle navigationBarStyle = (BarStyle)this.third;
                Activity activity = (HostActivity)this.fourth;
                View view = (View)this.fifth;
                Window window = activity.getWindow();

                Resources resources = view.getResources();

                // Each bar style's detector receives the view's resources and returns whether that
                // bar should use the dark appearance; the two results are computed separately so
                // the status and navigation bars can differ.
                boolean statusBarDark = (Boolean) statusBarStyle.darkModeDetector.invoke(resources);
                Resources navigationResources = view.getResources();

                applier.apply(statusBarStyle, navigationBarStyle, window, view, statusBarDark,
                        (Boolean) navigationBarStyle.darkModeDetector.invoke(navigationResources));
                break;
            case 1:
                TaskHost host = (TaskHost)this.first;
                String sectionName = (String)this.second;
                ActionFunction action = (ActionFunction)this.third;
                StateHolder state = (StateHolder)this.fourth;
                ResultCompleter completer = (ResultCompleter)this.fifth;
                // Tracing state is read once up front so the end of the section in the finally
                // block pairs with a begin only when one was started.
                boolean tracing = RadixChecks.isEnabled();

                try {
                    if (tracing) {
                        RadixChecks.beginSection(sectionName);
                    }

                    try {
                        // Any Throwable from the action, errors included, is turned into a failed
                        // status instead of escaping run.
                        action.invoke();
                        TaskStatus success = TaskStatuses.SUCCESS;
                        // The state holder sees the status before the completer is set, so
                        // observers of the state are updated no later than anyone waiting on the
                        // result.
                        state.postState(success);
                        completer.set(success);
                    } catch (Throwable e) {
                        state.postState(new FailedStatus(e));
                        completer.setException(e);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }

                }
                break;
            case 2: {
                ParseSyncManager manager = (ParseSyncManager)this.first;
                String requestId = (String)this.second;
                String deviceId = (String)this.third;
                String sessionToken = (String)this.fourth;
                ParseSyncManager.SyncCallback callback = (ParseSyncManager.SyncCallback)this.fifth;
                Context context = manager.context;
                // attempts counts polls, and done becomes true only on a completed or failed
                // status; with 120 attempts and a five second pause each, polling gives up after
                // about 600000 ms, ten minutes.
                int attempts = 0;
                boolean done = false;

                try {
                    // Poll the batch progress every five seconds, at most 120 times
                    while (!done && attempts < 120) {
                        ++attempts;

                        try {
                            HashMap params = new HashMap();
                            params.put("requestId", requestId);
                            params.put("deviceId", deviceId);
                            Map progress = (Map)manager.callCloudFunctionForResult("getBatchProgress", sessionToken, params);
                            // A response whose found flag is false still uses up an attempt but
                            // changes nothing, so polling continues.
                            if ((Boolean)progress.get("found")) {
                                String status = (String)progress.get("processingStatus");
                                String message;
                                if (progress.containsKey("message")) {
                                    message = (String)progress.get("message");
                                } else {
                                    message = context.getString(R.string.sync_processing);
                                }

                                if (!"completed".equals(status) && !"failed".equals(status)) {
                                    done = false;
                                } else {
                                    done = true;
                                }

                                // On completion the success callback runs and the loop breaks, but
                                // the finally block still sleeps five seconds before the loop is
                                // actually left.
                                if ("completed".equals(status)) {
                                    callback.onSuccess();
                                    break;
                                }

                                // Falls back to a generic upload failure string when the server
                                // sends no errorMessage.
                                if ("failed".equals(status)) {
                                    String errorMsg;
                                    if (progress.containsKey("errorMessage")) {
                                        errorMsg = (String)progress.get("errorMessage");
                                    } else {
                                        errorMsg = context.getString(R.string.sync_err_upload_failed);
                                    }

                                    callback.onError(errorMsg);
                                    break;
                                }
                            }
                        } catch (ParseException e) {
                            // retried on the next attempt
                        } finally {
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                // Restores the interrupt flag so the caller can still see it, then
                                // stops polling; if no final status was seen, the timeout error
                                // follows.
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }

                    // Reached with done false when the loop ends without a final status, either
                    // because all 120 attempts passed or the sleep was interrupted.
                    if (!done) {
                        callback.onError(context.getString(R.string.sync_err_upload_timeout));
                    }
                } catch (Exception e) {
                    callback.onError(context.getString(R.string.sync_err_poll_progress_fmt, e.getMessage()));

                }

                return;
            }
            case 3: {
                ParseSyncManager manager = (ParseSyncManager)this.first;
                ParseSyncManager.SyncProgressCallback callback = (ParseSyncManager.SyncProgressCallback)this.second;
                String requestId = (String)this.third;
                String deviceId = (String)this.fourth;
                String sessionToken = (String)this.fifth;

                try {
                    boolean isComplete = false;

                    for(int attempts = 0; !isComplete && attempts < 120; ++attempts) {
                        // Cancellation is checked before each poll, so a cancel takes effect
                        // within one five second pause; an empty cancel message is replaced by the
                        // default cancelled string.
                        if (manager.cancelled) {
                            callback.onError(TextUtils.isEmpty(manager.cancelMessage)
                                    ? manager.context.getString(R.string.sync_cancelled)
                                    : manager.cancelMessage);
                            return;
                        }

                        try {
                            HashMap params = new HashMap();
                            params.put("requestId", requestId);
                            params.put("deviceId", deviceId);
                            Map progress = (Map)manager.callCloudFunctionForResult("getBatchProgress", sessionToken, params);
                            boolean found = (Boolean)progress.get("found");
                            if (found) {
                                // Numeric fields are read through Number so integer or long values
                                // from the server both work.
                                int progressVal = ((Number)progress.get("progress")).intValue();
                                int currentBatch = ((Number)progress.get("currentBatch")).intValue();
                                int totalBatches = ((Number)progress.get("totalBatches")).intValue();
                                String status = (String)progress.get("processingStatus");
                                String message;
                                if (progress.containsKey("message")) {
                                    message = (String)progress.get("message");
                                } else {
                                    message = manager.context.getString(R.string.sync_processing);
                                }

                                // Progress is reported against a fixed maximum of 100, so
                                // progressVal 40 yields onProgress(40, 100, message); it is sent
                                // before the status is examined, so the last progress update
                                // arrives before onSuccess or onError.
                                callback.onProgress(progressVal, 100, message);
                                if ("completed".equals(status) || "failed".equals(status)) {
                                    isComplete = true;
                                }

                                if ("completed".equals(status)) {
                                    callback.onSuccess();
                                    break;
                                }

                                if ("failed".equals(status)) {
                                    String errorMsg2;
                                    if (progress.containsKey("errorMessage")) {
                                        errorMsg2 = (String)progress.get("errorMessage");
                                    } else {
                                        errorMsg2 = manager.context.getString(R.string.sync_err_upload_failed);
                                    }

                                    callback.onError(errorMsg2);
                                    break;
                                }
                            }
                        } catch (ParseException e) {
                            // retried on the next attempt
                        } finally {
                            try {
                                Thread.sleep(5000L);
                            } catch (InterruptedException e) {
                                Thread.currentThread().interrupt();
                                break;
                            }
                        }
                    }

                    if (!isComplete) {
                        callback.onError(manager.context.getString(R.string.sync_err_upload_timeout));
                    }

                    return;
                } catch (Exception e) {
                    // Any other exception ends polling with a formatted error that includes the
                    // exception's message.
                    callback.onError(manager.context.getString(R.string.sync_err_poll_progress_fmt, e.getMessage()));
                }

                return;
            }
            case 4:
                final Context context = (Context) this.first;
                final BatchRecord record = (BatchRecord) this.second;
                final ProductDraft draft = (ProductDraft) this.third;
                final ValidationResult result = (ValidationResult) this.fourth;
                final SaveCallback callback = (SaveCallback) this.fifth;

                try {
                    AppDatabase db = AppDatabase.getInstance(context);
                    final ZipFileRepository currentRepository = db.getProductBatchDao();
                    final ProductDao teamRepository = db.getTeamDao();
                    // saveProductEntry returns a pair whose first is a String carried into the
                    // result item and whose second is the saved batch.
                    final OrderDao entryResult = ProductSaveHelper.saveProductEntry(context, currentRepository, record);
                    final BatchRecord savedBatch = (BatchRecord)entryResult.second;

                    ProductSaveHelper.upsertProduct(teamRepository, draft);

                    // The DaoBlock of kind 2 runs only when the saved batch has a positive id, and
                    // it is given the current time and that id.
                    if (savedBatch.getId() > 0L) {
                        long batchId = savedBatch.getId();
                        long currentTimeMillis = System.currentTimeMillis();
                        RoomDatabase.performBlocking((AppDatabase_Impl) currentRepository.database, false, true,
                                new DaoBlock((byte) 2, currentTimeMillis, batchId));
                    }

                    final ProductItem itemToReturn = new ProductItem(savedBatch, (String) entryResult.first, result.label, result.detail);

                    // The result reaches the callback through TaskExecutor2 with dispatch kind 6;
                    // a failure anywhere in the save path instead posts kind 7 with the retry
                    // message.
                    TaskExecutor2.getInstance().post(new DispatchTaskRunnable(callback, itemToReturn, (byte)6));

                } catch (Exception e) {
                    String errMsg = context.getString(R.string.ui_save_failed_retry);
                    TaskExecutor2.getInstance().post(new DispatchTaskRunnable(callback, errMsg, (byte)7));
                }
                break;
            default:
                TeamFragment self = (TeamFragment)this.first;
                InviteSession successSession = (InviteSession)this.second;
                String currentUserId = (String)this.third;
                InviteDialog progressDialog = (InviteDialog)this.fourth;
                InviteDialog dialogToDismiss =  (InviteDialog)this.fifth;

                ParseManager parseManager = ParseManager.getInstance();
                String entryID = successSession.getEntryId();

                InviteController controller = new InviteController(
                        self, successSession, currentUserId,
                        progressDialog, dialogToDismiss
                );
                // If Parse is not initialized, the controller gets the error directly on this
                // thread and no request is started.
                if (!parseManager.initialized) {
                    controller.onError(parseManager.context.getString(R.string.parse_err_not_initialized));
                } else {
                    // Each invite request runs on a newly created single-thread executor as a
                    // ParseRequestRunnable of kind 10, carrying the entry id from the session.
                    ExecutorService inviteExecutor = Executors.newSingleThreadExecutor();
                    inviteExecutor.execute(
                            new BackgroundTask(parseManager, entryID, currentUserId, controller, (byte) 10));
                    inviteExecutor.shutdown();
                }
                break;
        }
    }
}
