/*
 * Runnable that carries a target and six untyped arguments and, when run, performs one deferred
 * action picked by the operation byte, casting the fields back to the types that branch expects.
 * Branches 0 and 2 refresh a server status panel for an activity or a fragment, 1 delivers an
 * analyzed camera frame, 3 applies a local soft delete, 4 and 5 send a batch change to a cloud
 * function with a local fallback, and any other value fills a team dialog. Each argument must sit
 * where its branch reads it, or a cast fails.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.TagBundle;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.OperationCanceledException;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.DataBackupActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseException;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class DeferredUiUpdate implements Runnable {
    /**
     * Set at construction, so every run of this object takes the same branch; a value outside 0 to
     * 5 reaches the team-dialog branch.
     */
    public final byte operation;
    public final Object target;
    public final Object arg1;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg2;

    /**
     * Stores the arguments in order as arg1 through arg6; branches 1 and 3 to 5 read them in that
     * positional order.
     */
    public DeferredUiUpdate(Object target, Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, byte operation) {
        this.operation = operation;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    /**
     * Typed form for the status panel branches: the text view, buttons, input and container go to
     * arg1 and arg3 to arg6, and the URL text view goes to arg2, which is where branches 0 and 2
     * read it.
     */
    public DeferredUiUpdate(Object target, TextView statusText, Button startButton, Button stopButton, EditText portInput, View urlContainer, TextView urlText, byte operation) {
        this.operation = operation;
        this.target = target;
        this.arg1 = statusText;
        this.arg3 = startButton;
        this.arg4 = stopButton;
        this.arg5 = portInput;
        this.arg6 = urlContainer;
        this.arg2 = urlText;
    }

    @Override
    public final void run() {
        switch (this.operation) {
            case 0: {
                DataBackupActivity activity = (DataBackupActivity) this.target;
                TextView statusText = (TextView) this.arg1;
                View startButton = (Button) this.arg3;
                View stopButton = (Button) this.arg4;
                View portInput = (EditText) this.arg5;
                View urlContainer = (LinearLayout) this.arg6;
                TextView urlText = (TextView) this.arg2;
                int i = DataBackupActivity.INITIAL_COUNT;
                // While running, the start button and port input are locked, stop is enabled and
                // the count appears in the status text; when stopped, the opposite states apply
                // and the URL row is hidden.
                if (activity.running) {
                    statusText.setText(activity.getString(R.string.webserver_status_running_fmt, Integer.valueOf(activity.pendingCount)));
                    statusText.setTextColor(activity.getColor(android.R.color.holo_green_dark));
                    startButton.setEnabled(false);
                    stopButton.setEnabled(true);
                    portInput.setEnabled(false);
                    String ipAddress = IpAddressUtils.getLocalIpAddress(activity);
                    if (ipAddress != null && !TextUtils.isEmpty(ipAddress)) {
                        urlContainer.setVisibility(View.VISIBLE);
                        urlText.setText("http://" + ipAddress + ":" + activity.pendingCount);
                    } else {
                        urlContainer.setVisibility(View.VISIBLE);
                        urlText.setText("http://" + activity.getString(R.string.webserver_ip_unresolved) + ":" + activity.pendingCount);
                    }
                } else {
                    statusText.setText(activity.getString(R.string.webserver_status_stopped));
                    statusText.setTextColor(activity.getColor(R.color.status_expired));
                    startButton.setEnabled(true);
                    stopButton.setEnabled(false);
                    portInput.setEnabled(true);
                    urlContainer.setVisibility(View.GONE);
                }
                return;
            }
            case 1: {
                AnalysisPipeline analyzer = (AnalysisPipeline) this.target;
                ImageFrame image = (ImageFrame) this.arg1;
                Matrix matrix = (Matrix) this.arg2;
                ImageFrame frame = (ImageFrame) this.arg3;
                Rect cropRect = (Rect) this.arg4;
                ImageConsumer consumer = (ImageConsumer) this.arg5;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.arg6;
                // A detached analyzer fails the completer with OperationCanceledException and
                // never calls the consumer.
                if (analyzer.attached) {
                    TagBundle tags = image.getImageInfo().getTagBundle();
                    long timestamp = image.getImageInfo().getTimestamp();
                    // Metadata comes from image while pixels come from frame; rotation is reported
                    // as 0 when outputRotationEnabled is set and as relativeRotation otherwise.
                    int rotationDegrees = analyzer.outputRotationEnabled ? 0 : analyzer.relativeRotation;
                    int flashState = image.getImageInfo().getFlashState();
                    fu imageInfo = new fu(tags, timestamp, rotationDegrees, matrix, flashState);
                    AnalyzedImage result = new AnalyzedImage(frame, null, imageInfo);
                    // An empty crop rect leaves the result's own crop untouched; otherwise a copy
                    // is clipped, because Rect.intersect changes the rect it is called on, and the
                    // copy keeps the rect held here unchanged.
                    if (!cropRect.isEmpty()) {
                        Rect rect = new Rect(cropRect);
                        // Rect.intersect leaves the rect unchanged when there is no overlap, so it
                        // is emptied explicitly, for example for a horizontal span of 2000 to 2100
                        // on an image 1920 wide.
                        if (!rect.intersect(0, 0, result.width, result.height)) {
                            rect.setEmpty();
                        }
                        Object lock;
                        lock = result.lock;
                        // The crop is assigned under result.lock, so the write is ordered with any
                        // code that takes that same lock.
                        synchronized (lock) {
                            result.cropRect = rect;
                        }
                    }
                    consumer.accept(result);
                    // The future completes only after accept returns, so anything waiting on it
                    // sees the consumer already called.
                    completer.set(null);
                } else {
                    completer.setException(new OperationCanceledException("ImageAnalysis is detached"));
                }
                return;
            }
            case 2: {
                PriceQueryFragment fragment = (PriceQueryFragment) this.target;
                TextView statusText = (TextView) this.arg1;
                View startButton = (Button) this.arg3;
                View stopButton = (Button) this.arg4;
                View portInput = (EditText) this.arg5;
                View urlContainer = (View) this.arg6;
                TextView urlText = (TextView) this.arg2;
                DecimalFormat priceFormat = PriceQueryFragment.priceFormat;
                // Mirrors branch 0 for a fragment, with isProcessing as the running flag and
                // retryCount as the number shown in the status and after the URL colon.
                if (fragment.isProcessing) {
                    statusText.setText(fragment.getString(R.string.check_web_server_running_port, Integer.valueOf(fragment.retryCount)));
                    statusText.setTextColor(fragment.requireContext().getColor(R.color.check_success));
                    startButton.setEnabled(false);
                    stopButton.setEnabled(true);
                    portInput.setEnabled(false);
                    urlContainer.setVisibility(View.VISIBLE);
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached; here the container is made visible before the URL is built, and an
                    // empty IP is replaced inline by a placeholder string.
                    String ipAddress = IpAddressUtils.getLocalIpAddress(fragment.requireContext());
                    urlText.setText(new StringBuilder("http://")
                            .append(TextUtils.isEmpty(ipAddress) ? fragment.getString(R.string.check_web_server_no_ip) : ipAddress).append(":")
                            .append(fragment.retryCount).toString());
                } else {
                    statusText.setText(fragment.getString(R.string.check_ui_server_stopped));
                    statusText.setTextColor(fragment.requireContext().getColor(R.color.check_error));
                    startButton.setEnabled(true);
                    stopButton.setEnabled(false);
                    portInput.setEnabled(true);
                    urlContainer.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                RealTimeNotificationManager manager = (RealTimeNotificationManager) this.target;
                String teamId = (String) this.arg1;
                String barcode = (String) this.arg2;
                String name = (String) this.arg3;
                String category = (String) this.arg4;
                String unit = (String) this.arg5;
                String deletedBy = (String) this.arg6;
                // The manager's context field is cast to Context and used both for the database
                // and for the callback registry.
                Context context = (Context) manager.context;
                try {
                    ZipFileRepository repository = AppDatabase.getInstance(context).getProductBatchDao();
                    // A null record from findOrCreateProduct skips the delete entirely.
                    BatchRecord batch = RealTimeNotificationManager.findOrCreateProduct(repository, teamId, barcode, name, category, unit);
                    if (batch != null) {
                        // The stored timestamp is updated first, with a null deletedBy written as
                        // an empty string. The in-memory record is then marked deleted with the
                        // same substitution, enqueued with 2, and the queue is flushed.
                        repository.updateTimestamp(batch.getId(), deletedBy != null ? deletedBy : "", new Date());
                        batch.setDeleted(true);
                        batch.setDeletedBy(deletedBy == null ? "" : deletedBy);
                        batch.setDeletedAt(new Date());
                        CallbackRegistry.getInstance(context).enqueue(batch, 2);
                        CallbackRegistry.getInstance(context).flush();
                    }
                } catch (Exception exception) {
                    // Any failure, including one from the database or the registry, is logged as a
                    // warning and swallowed, so the caller is never told.
                    Log.w("RealTimeNotificationManager", "applyLocalSoftDelete failed", exception);
                }
                return;
            }
            case 4: {
                RealTimeProductSync sync = (RealTimeProductSync) this.target;
                BatchRecord batch = (BatchRecord) this.arg1;
                String teamId = (String) this.arg2;
                String operationType = (String) this.arg3;
                String operatorName = (String) this.arg4;
                String operatorRole = (String) this.arg5;
                String userId = (String) this.arg6;
                Context context = sync.context;
                try {
                    // The batch map gets teamId added, and the request also carries the operation
                    // type, the operator, the device id, the user id and the current time as
                    // Date.toString text.
                    HashMap params = new HashMap<>();
                    HashMap batchMap = RealTimeProductSync.toProductMap(batch);
                    batchMap.put("teamId", teamId);
                    params.put("productBatch", batchMap);
                    params.put("operationType", operationType);
                    params.put("teamId", teamId);
                    params.put("operatorName", operatorName);
                    params.put("operatorRole", operatorRole);
                    params.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                    params.put("userId", userId);
                    params.put("timestamp", new Date().toString());
                    Map response = RealTimeProductSync.decryptPayloadEnc(sync.callCloudFunction("syncProductBatchOperation", params, teamId, userId));
                    // A null decrypted response or a false success flag runs dispatchBatchAction,
                    // the same fallback taken on exceptions.
                    if (response == null || !(Boolean) response.get("success")) {
                        sync.dispatchBatchAction(batch, operationType, teamId, operatorName, operatorRole);
                    }
                } catch (ParseException exception) {
                    // A parse error runs the fallback and, when the context is an Activity, posts
                    // a ParseErrorNotice holding the exception to the UI thread; other exceptions
                    // post a SyncErrorNotice instead, and a non-Activity context gets no notice.
                    sync.dispatchBatchAction(batch, operationType, teamId, operatorName, operatorRole);
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new ParseErrorNotice(sync, exception, (byte) 1));
                    }
                } catch (Exception exception) {
                    sync.dispatchBatchAction(batch, operationType, teamId, operatorName, operatorRole);
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new SyncErrorNotice(sync, (byte) 1));
                    }
                }
                return;
            }
            case 5: {
                RealTimeProductSync sync = (RealTimeProductSync) this.target;
                BatchRecord originalBatch = (BatchRecord) this.arg1;
                BatchRecord modifiedBatch = (BatchRecord) this.arg2;
                String teamId = (String) this.arg3;
                String operatorName = (String) this.arg4;
                String operatorRole = (String) this.arg5;
                String userId = (String) this.arg6;
                Context context = sync.context;
                try {
                    HashMap params = new HashMap<>();
                    HashMap originalMap = RealTimeProductSync.toProductMap(originalBatch);
                    HashMap modifiedMap = RealTimeProductSync.toProductMap(modifiedBatch);
                    originalMap.put("teamId", teamId);
                    modifiedMap.put("teamId", teamId);
                    // The modified map is sent under both productBatch and modifiedBatch and the
                    // original under originalBatch, and the operator name and role are repeated as
                    // the modifier fields.
                    params.put("productBatch", modifiedMap);
                    params.put("originalBatch", originalMap);
                    params.put("modifiedBatch", modifiedMap);
                    params.put("teamId", teamId);
                    params.put("operatorName", operatorName);
                    params.put("operatorRole", operatorRole);
                    params.put("modifierName", operatorName);
                    params.put("modifierRole", operatorRole);
                    params.put("deviceId", ParseManager.getInstance().getOrCreateDeviceId());
                    params.put("userId", userId);
                    params.put("timestamp", new Date().toString());
                    Map response = RealTimeProductSync.decryptPayloadEnc(sync.callCloudFunction("syncProductBatchModification", params, teamId, userId));
                    if (response == null || !(Boolean) response.get("success")) {
                        // A rejected or null response queues the modified batch for offline sync
                        // with an empty reason. The catch blocks give a reason instead, such as
                        // ParseException code=100 for a ParseException whose getCode is 100, or
                        // Exception: followed by the message.
                        sync.queueOfflineSync(modifiedBatch, teamId, "");
                    }
                } catch (ParseException exception) {
                    sync.queueOfflineSync(modifiedBatch, teamId, "ParseException code=" + exception.getCode());
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new ParseErrorNotice(sync, exception, (byte) 0));
                    }
                } catch (Exception exception) {
                    sync.queueOfflineSync(modifiedBatch, teamId, "Exception: " + exception.getMessage());
                    if (context instanceof Activity) {
                        ((Activity) context).runOnUiThread(new SyncErrorNotice(sync, (byte) 0));
                    }
                }
                return;
            }
            default: {
                TeamFragment team = (TeamFragment) this.target;
                String name = (String) this.arg1;
                String password = (String) this.arg2;
                String code = (String) this.arg3;
                String fallbackCode = (String) this.arg4;
                String memberName = (String) this.arg5;
                String identifier = (String) this.arg6;
                // The loading dialog is hidden before the check, so it goes away even when the
                // pending dialog is missing or no longer showing and nothing else happens.
                team.hideLoadingDialog();
                Dialog dialog = team.pendingDialog;
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                // Every view is null-checked, so any of them may be unbound; the team password
                // input is filled and then disabled.
                if (team.nameInput != null) {
                    team.nameInput.setText(name != null ? name : "");
                }
                if (team.createTeamButton != null) {
                    team.createTeamButton.setText("");
                }
                if (team.teamPasswordInput != null) {
                    team.teamPasswordInput.setText(password != null ? password : "");
                    team.teamPasswordInput.setEnabled(false);
                }
                // A null or empty code falls back to fallbackCode, so an empty code with fallback
                // X stores X; the pending name is cleared either way.
                team.pendingTeamCode = TextUtils.isEmpty(code) ? fallbackCode : code;
                team.pendingTeamName = null;
                if (team.cloudSyncDivider != null) {
                    team.cloudSyncDivider.setVisibility(View.GONE);
                }
                if (team.inviteButton != null) {
                    team.inviteButton.setVisibility(View.GONE);
                }
                if (team.syncHeaderText != null) {
                    // An empty member name falls back to password, or to team.n with the
                    // default-name resource when password is null.
                    if (TextUtils.isEmpty(memberName)) {
                        memberName = password != null ? password : team.n(R.string.team_member_default_name);
                    }
                    // A null, empty or whitespace-only identifier selects the format without the
                    // identifier.
                    if (identifier != null && !identifier.trim().isEmpty()) {
                        team.syncHeaderText.setText(team.o(R.string.team_member_identified_join, memberName, identifier));
                    } else {
                        team.syncHeaderText.setText(team.o(R.string.team_member_identified, memberName));
                    }
                }
                // Submit is enabled from canSubmitForm, with a null name or password passed as an
                // empty string and an empty middle argument.
                if (team.unusedButtonTwo != null) {
                    team.unusedButtonTwo.setEnabled(team.canSubmitForm(
                            name == null ? "" : name,
                            "",
                            password == null ? "" : password));
                }
                return;
            }
        }
    }
}
