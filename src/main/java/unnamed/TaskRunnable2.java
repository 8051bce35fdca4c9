/*
 * Runs one small action picked by kind, casting target and argument to whatever types that branch
 * needs. The actions cover UI updates after sync, import and binding results, forwarding values to
 * callbacks and observers, releasing surfaces and handles, loading an OCR predictor, database
 * writes and a cloud call. Some branches hand work on: kind 3 posts its TaskCallback to
 * TaskExecutor.mainHandler, kind 19 queues MemberScreenActions with runOnUiThread, kinds 14 and 15
 * start an ImportTask, and kind 28 starts SearchTask through BackgroundExecutor.execute. Every
 * branch returns right after its work, so no case falls through into the next.
 */
package unnamed;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.camera.view.PreviewView;

import com.baidu.paddle.lite.MobileConfig;
import com.baidu.paddle.lite.PaddlePredictor;
import com.baidu.paddle.lite.PowerMode;
import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.LanSyncActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.RequestSigner;
import com.example.hxhapp.ui.member.MemberManagementActivity;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.google.android.material.button.MaterialButton;
import com.parse.ParseCloud;
import com.parse.ParseException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Runs one of several small actions on a target object and an argument, selected by {@code kind}.
 */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 28 each have their own case, and any other value,
     * including a negative one, takes the default panel-margin branch.
     */
    public final byte kind;
    /**
     * Each branch casts target and argument to different types. Pairing a kind with the wrong
     * objects therefore fails with ClassCastException when run executes, not at construction.
     */
    public final Object target;
    public final Object argument;

    /**
     * Parameters arrive in the order target, argument, kind and are stored without checks. A null
     * only fails later, in a branch that dereferences it.
     */
    public TaskRunnable2(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        // Shared fallback text for kinds 16 and 17 when the failure message is null.
        String unknownError = "\u672a\u77e5\u9519\u8bef";
        // Used only by the default branch as the bar height when the navigation view is not
        // visible, so a hidden bar adds nothing to the margin.
        int hiddenHeight = 0;
        switch (kind) {
            case 0:
                {
                    EnhancedLanSyncActivity activity = (EnhancedLanSyncActivity) target;
                    JSONArray items = (JSONArray) argument;
                    // Marks three steps complete and reports the number of synced items, taken
                    // from the array length.
                    activity.stepIndicator.setCompletedSteps(3);
                    activity.updateStatus(activity.getString(R.string.elan_st_sync_done_count, items.length()));
                    ToastHelper.show(activity, activity.getString(R.string.elan_sync_success_toast));
                    return;
                }
            case 1:
                ((ValueProducer) target).onSuccess(argument);
                return;
            case 2:
                {
                    ErrorHandler2 callback = (ErrorHandler2) target;
                    Exception error = (Exception) argument;
                    // A null callback silently drops the error.
                    if (callback != null) {
                        callback.onError(error);
                    }
                    return;
                }
            case 3:
                {
                    BackgroundWork work = (BackgroundWork) target;
                    TaskCallback callback = (TaskCallback) argument;
                    try {
                        // The callback is posted to the main handler only after doWork returns
                        // normally. If doWork throws, the stack trace is printed and the callback
                        // is never notified.
                        work.doWork();
                        TaskExecutor.mainHandler.post(callback);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 4:
                {
                    ResourceHandle first = (ResourceHandle) target;
                    ResourceHandle second = (ResourceHandle) argument;
                    // The first handle is always released and must be non-null; the second is
                    // optional.
                    first.release();
                    if (second != null) {
                        second.release();
                    }
                    return;
                }
            case 5:
                {
                    InkjetDateOcr ocr = (InkjetDateOcr) target;
                    Context context = (Context) argument;
                    try {
                        // Both assets go through copyAsset. The model is loaded from the copied
                        // file's absolute path, and the keys file is read line by line into the
                        // label list.
                        File modelFile = InkjetDateOcr.copyAsset(context, "ppocr_rec.nb");
                        ArrayList labels = InkjetDateOcr.readLines(InkjetDateOcr.copyAsset(context, "ppocr_keys_ocrv5.txt"));
                        MobileConfig config = new MobileConfig();
                        config.setModelFromFile(modelFile.getAbsolutePath());
                        config.setThreads(4);
                        config.setPowerMode(PowerMode.LITE_POWER_HIGH);
                        PaddlePredictor predictor = PaddlePredictor.createPaddlePredictor(config);
                        // Both fields are assigned only after the predictor has been created, so
                        // any failure leaves labels and predictor as they were. Because the catch
                        // takes Throwable, errors as well as exceptions end up as a warning under
                        // the InkjetDateOcr tag.
                        ocr.labels = labels;
                        ocr.predictor = predictor;
                    } catch (Throwable e) {
                        Log.w("InkjetDateOcr",
                                "PP-OCR \u5f15\u64ce\u88c5\u8f7d\u5931\u8d25\uff0c\u56de\u9000 ML Kit: "
                                + e.getMessage());
                    }
                    return;
                }
            case 6:
                {
                    LanSyncActivity activity = (LanSyncActivity) target;
                    IOException error = (IOException) argument;
                    ToastHelper.show(activity, "\u65e0\u6cd5\u542f\u52a8\u670d\u52a1: " + error.getMessage());
                    activity.setStatus("\u670d\u52a1\u542f\u52a8\u5931\u8d25");
                    // Re-enables the start button after the failed start, so another start can be
                    // attempted.
                    activity.startServerButton.setEnabled(true);
                    return;
                }
            case 7:
                {
                    LanSyncActivity activity = (LanSyncActivity) target;
                    Exception error = (Exception) argument;
                    activity.setStatus("\u540c\u6b65\u5931\u8d25: " + error.getMessage());
                    return;
                }
            case 8:
                {
                    SelectionState state = (SelectionState) target;
                    Set set = new HashSet<>();
                    if (state != null) {
                        set.addAll((LinkedHashSet) state.keys);
                    }
                    return;
                }
            case 9:
                {
                    SourceHolder holder = (SourceHolder) target;
                    ValueObserver observer = (ValueObserver) argument;
                    // Reads the current value straight from holder.source. A null wrapper means
                    // the observer is not called, while a wrapper holding null still passes null
                    // on.
                    ValueWrapper wrapper = (ValueWrapper) ((LiveValue) holder.source).getValue();
                    if (wrapper != null) {
                        observer.onValue(wrapper.value);
                    }
                    return;
                }
            case 10:
                {
                    Map.Entry entry = (Map.Entry) target;
                    ValueWrapper wrapper = (ValueWrapper) argument;
                    // The observer is the entry's key. The wrapper arrives separately as argument
                    // and must be non-null.
                    ValueObserver observer = (ValueObserver) entry.getKey();
                    observer.onValue(wrapper.value);
                    return;
                }
            case 11:
                {
                    MainActivity activity = (MainActivity) target;
                    ArrayList categories = (ArrayList) argument;
                    ArrayAdapter adapter;
                    // A list of zero or one entries is treated as no list, so a single custom
                    // category is replaced by the twelve built-in ones. From two entries up, the
                    // given list is used as it is.
                    if (categories.size() <= 1) {
                        // Built-in categories when no custom list is available
                        String[] defaults = {"\u5176\u4ed6", "\u997c\u5e72\u9762\u5305", "\u65b9\u4fbf\u98df\u54c1",
                                "\u719f\u98df\u8c03\u5473", "\u6c34/\u996e\u6599/\u725b\u5976",
                                "\u7cd6\u679c\u69df\u6994", "\u7279\u4ea7\u7c7b", "\u4f11\u95f2\u98df\u54c1",
                                "\u751f\u6d3b\u7528\u54c1", "\u70df\u9152\u8336", "\u5446\u5496\u9879\u76ee",
                                "\u4e2a\u4eba\u62a4\u7406\u7528\u54c1"};
                        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, defaults);
                        activity.categoryAdapter = adapter;
                    } else {
                        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_dropdown_item_1line, categories);
                        activity.categoryAdapter = adapter;
                    }
                    // Both paths store the adapter on the activity before attaching it to
                    // categoryInput.
                    activity.categoryInput.setAdapter(adapter);
                    return;
                }
            case 12:
                {
                    MainActivity activity = (MainActivity) target;
                    Exception error = (Exception) argument;
                    // All UI work is skipped once the activity is finishing or destroyed, so the
                    // dialog is never dismissed and no alert is shown on a dead window.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        activity.loadingDialog.dismiss();
                        ToastHelper.showAlert(activity,
                                new StringBuilder("\u4e91\u7aef\u5bfc\u5165\u5931\u8d25\uff1a")
                                .append(error.getMessage() == null ? "\u7f51\u7edc\u5f02\u5e38" : error.getMessage()).toString(),
                                true, 1);
                    }
                    return;
                }
            case 13:
                {
                    MainActivity activity = (MainActivity) target;
                    ParseException error = (ParseException) argument;
                    // Chooses between two status texts by looking for either of two substrings in
                    // the message. A null message takes the second branch.
                    if (error.getMessage() != null
                            && (error.getMessage().contains("\u7f51\u7edc") || error.getMessage().contains("\u8fde\u63a5"))) {
                        activity.showSyncStatus("\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38\uff0c\u5df2\u52a0\u5165\u79bb\u7ebf\u961f\u5217");
                    } else {
                        activity.showSyncStatus("\u540c\u6b65\u5931\u8d25\uff0c\u5df2\u52a0\u5165\u79bb\u7ebf\u961f\u5217");
                    }
                    return;
                }
            case 14:
                {
                    SessionManager2 listener = (SessionManager2) target;
                    File file = (File) argument;
                    MainActivity activity = (MainActivity) listener.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Uses the same guard as kind 12. After the dialog is dismissed, the
                        // downloaded file is passed by absolute path to a new ImportTask whose
                        // callbacks are FileCallbacks of kind 6.
                        activity.loadingDialog.dismiss();
                        new ImportTask(activity, new FileCallbacks(file, (byte) 6)).execute(new String[]{file.getAbsolutePath()});
                    }
                    return;
                }
            case 15:
                {
                    SessionManager2 listener = (SessionManager2) target;
                    String path = (String) argument;
                    MainActivity activity = (MainActivity) listener.activity;
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        // Works like kind 14, except that the path string is used directly and the
                        // callbacks are StringCallbacks of kind 0.
                        activity.loadingDialog.dismiss();
                        new ImportTask(activity, new StringCallbacks(path, (byte) 0)).execute(new String[]{path});
                    }
                    return;
                }
            case 16:
                {
                    RebindCallback callback = (RebindCallback) target;
                    String message = (String) argument;
                    // String.concat rejects a null argument, so a null message is swapped for
                    // unknownError first.
                    ToastHelper.showAlert(callback.context, "\u6362\u7ed1\u5931\u8d25: ".concat(message != null ? message : unknownError), true, 1);
                    return;
                }
            case 17:
                {
                    ProgressCallback callback = (ProgressCallback) target;
                    String message = (String) argument;
                    // Follows the same null-message pattern as kind 16, with a different prefix.
                    ToastHelper.showAlert(callback.activity, "\u89e3\u9664\u7ed1\u5b9a\u5931\u8d25: ".concat(message != null ? message : unknownError), true, 1);
                    return;
                }
            case 18:
                {
                    MaterialButton button = (MaterialButton) target;
                    Runnable action = (Runnable) argument;
                    // The action runs before the button is laid out again. (Restoring the
                    // button's saved width params is MaterialButton's private state, which the
                    // library does itself.)
                    action.run();
                    button.requestLayout();
                    return;
                }
            case 19:
                {
                    MemberManagementActivity activity = (MemberManagementActivity) target;
                    String memberId = (String) argument;
                    try {
                        // The lookup and update run on the thread executing this runnable. Only a
                        // member found by id has its role changed.
                        AppDatabase database = AppDatabase.getInstance(activity);
                        TeamMember member = database.memberDao().findById(memberId);
                        if (member != null) {
                            member.setRole("\u6210\u5458");
                            database.memberDao().update(member);
                        }
                    } catch (Exception e) {
                        // A failed update leaves the member's role unchanged
                        Log.e("MemberManagementActivity", "role update failed: memberId=" + memberId, e);
                    }
                    // Queued whether the update succeeded, threw or found no member, so
                    // MemberScreenActions kind 5 runs in every case.
                    activity.runOnUiThread(new MemberScreenActions(activity, (byte) 5));
                    return;
                }
            case 20:
                {
                    StateObserver observer = (StateObserver) target;
                    ((ObserverRegistry) argument).dispatch(observer);
                    return;
                }
            case 21:
                {
                    Surface surface = (Surface) target;
                    SurfaceTexture texture = (SurfaceTexture) argument;
                    // The Surface is released before the SurfaceTexture; both must be non-null.
                    surface.release();
                    texture.release();
                    return;
                }
            case 22:
                ((MessageSink) target).handleMessage((String) argument);
                return;
            case 23:
                {
                    OfflineOperationManager manager = (OfflineOperationManager) target;
                    OfflineOperation operation = (OfflineOperation) argument;
                    try {
                        // A failure to queue the operation is logged with its type and batch id
                        // and otherwise swallowed. The operation is not retried here.
                        manager.addOperation(operation);
                    } catch (Exception e) {
                        StringBuilder builder = new StringBuilder("\u6dfb\u52a0\u79bb\u7ebf\u64cd\u4f5c\u5931\u8d25: operation=");
                        String typeName;
                        // Type codes 1 to 7 map to names for the log message. Any other code
                        // prints the literal text null.
                        switch (operation.type) {
                            case 1:
                                typeName = "NEW_PRODUCT";
                                break;
                            case 2:
                                typeName = "SOFT_DELETE";
                                break;
                            case 3:
                                typeName = "RESTORE";
                                break;
                            case 4:
                                typeName = "MARK_PROCESSED";
                                break;
                            case 5:
                                typeName = "UNMARK_PROCESSED";
                                break;
                            case 6:
                                typeName = "HARD_DELETE";
                                break;
                            case 7:
                                typeName = "MODIFICATION";
                                break;
                            default:
                                typeName = "null";
                                break;
                        }
                        Log.e("OfflineOperationManager", builder.append(typeName).append(", batchId=").append(operation.batchId).toString(),
                                e);
                    }
                    return;
                }
            case 24:
                {
                    ParseSyncManager manager = (ParseSyncManager) target;
                    SyncRecord record = (SyncRecord) argument;
                    // Inserts the record on the calling thread through the sync record DAO.
                    manager.database.syncRecordDao().insert(record);
                    return;
                }
            case 25:
                {
                    ParseSyncManager manager = (ParseSyncManager) target;
                    UnbindCallback callback = (UnbindCallback) argument;
                    Context context = manager.context;
                    try {
                        HashMap<String, Object> params = new HashMap<>();
                        // The device id goes into the params map, attachSignature adds to that
                        // same map, and then the resetPersonalDeviceBinding cloud function is
                        // called synchronously on this thread.
                        params.put("deviceId", ParseManager.getInstance().getDeviceId());
                        RequestSigner.attachSignature(context, params);
                        Map result = (Map) ParseCloud.callFunction("resetPersonalDeviceBinding", params);
                        // Success requires the success entry to be exactly Boolean.TRUE. A null
                        // result, a missing key or the string "true" all count as failure.
                        if (result != null && Boolean.TRUE.equals(result.get("success"))) {
                            callback.onSuccess();
                        } else {
                            // The server's error entry is used only when it is a String; otherwise
                            // the localized generic failure text is sent. For example, a result
                            // with success false and error 42 reports the generic text.
                            callback.onError(result != null && result.get("error") instanceof String
                                    ? String.valueOf(result.get("error"))
                                    : context.getString(R.string.parse_err_operation_failed));
                        }
                    } catch (ParseException e) {
                        // Both catch paths pass the exception message, which may be null, to
                        // onError. The callback must be non-null for every path here.
                        callback.onError(e.getMessage());
                    } catch (Exception e) {
                        callback.onError(e.getMessage());
                    }
                    return;
                }
            case 26:
                ((StreamStateListener) target).onStreamState((PreviewView.StreamState) argument);
                return;
            case 27:
                {
                    PreviewHolder holder = (PreviewHolder) target;
                    PreviewView.StreamState state = (PreviewView.StreamState) argument;
                    ((androidx.lifecycle.MutableLiveData) ((PreviewView) holder.view).getPreviewStreamState()).postValue(state);
                    return;
                }
            case 28:
                {
                    PriceQueryFragment fragment = (PriceQueryFragment) target;
                    String query = (String) argument;
                    // Queries shorter than three characters start no search, so "abc" is the
                    // shortest that triggers one. It runs SearchTask kinds 1 and 2 through
                    // BackgroundExecutor.execute, with null as the third argument.
                    if (query.length() >= 3) {
                        BackgroundExecutor.execute(new SearchTask(fragment, query, (byte) 1), new SearchTask(fragment, query, (byte) 2), null);
                    }
                    return;
                }
            default:
                {
                    PriceQueryFragment fragment = (PriceQueryFragment) target;
                    View navigationBar = (View) argument;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) fragment.checkoutCard.getLayoutParams();
                    int bottomMargin;
                    // When fragment.getActivity() returns a MainActivityWithNav, the margin is a flat
                    // dp(12). Otherwise the bar height is added only when getVisibility() is
                    // 0, which is View.VISIBLE. Example: if dp(12) gives 36 and a visible bar
                    // is 168 px tall, the margin is 204; with the bar hidden or gone it is 36.
                    if (fragment.getActivity() instanceof MainActivityWithNav) {
                        bottomMargin = fragment.dp(12);
                    } else {
                        int barHeight = navigationBar.getVisibility() == 0 ? navigationBar.getHeight() : hiddenHeight;
                        bottomMargin = fragment.dp(12) + barHeight;
                    }
                    layoutParams.bottomMargin = bottomMargin;
                    // The params object is modified in place and then set again so that the new
                    // margin is applied.
                    fragment.checkoutCard.setLayoutParams(layoutParams);
                    return;
                }
        }
    }
}
