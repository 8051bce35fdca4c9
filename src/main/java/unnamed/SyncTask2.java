/*
 * Runs one of many small, unrelated jobs, picked by the kind byte and fed by three untyped slots
 * (target, payload, extra) that run() casts to whatever that kind expects. Callers must pair each
 * kind with arguments of the matching types, because nothing is checked until run() casts them and
 * a mismatch throws ClassCastException there. The jobs cover the inbound LAN sync handshake,
 * importing synced product batches, home-screen counts and category chips, filling the scan form
 * from lookup results, device discovery and QR pairing, account storage and update-failure
 * reporting. Several jobs are shuttles between threads: they do blocking work where they run and
 * post the result to the UI thread, or the other way round. Any kind without its own case falls to
 * the default branch, which treats the slots as a team lookup.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.AppDatabase_Impl;
import com.example.hxhapp.EnhancedLanSyncActivity;
import com.example.hxhapp.LanSyncActivity;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.OfflineOperationQueue;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.ui.authenticator.AuthenticatorActivity;
import com.example.hxhcheckapp.MainActivityWithNav;
import com.parse.ParseCloud;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.impl.store.Cursor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One immutable task per instance; the slots are never reassigned, so the same task can be posted
 * more than once and will repeat the same job.
 */
public final class SyncTask2 implements Runnable {
    /**
     * Selects the branch in run(); cases exist for 0 through 28, and any other value runs the
     * default team lookup.
     */
    public final byte kind;
    /**
     * Meaning and type of this slot depend entirely on kind, for example the sync activity for
     * kind 21 or the JSON array for kind 20.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;

    /**
     * Stores target, payload and extra as given, with the caller's kind; kinds 4 and 5 read target
     * as x91 and payload as k91, and extra as the callback for that kind.
     */
    public SyncTask2(final x91 target, final w91 helper, final k91 payload, final Object extra, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds a kind-20 import task; the slot order array, DAO, team id matches the casts in case
     * 20.
     */
    public SyncTask2(final LanSyncActivity activity, final JSONArray target, final ProductBatchDao payload, final String extra) {
        this.kind = 20;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * General form for every kind whose slot types the caller arranges directly; the order of
     * arguments is the order of the slots.
     */
    public SyncTask2(final Object target, final Object payload, final Object extra, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Builds a kind-8 shelf-life result task, with the form snapshot, the lookup result text and
     * the parsed shelf-life data in that slot order.
     */
    public SyncTask2(final FormState target, final String payload, final ShelfLifeInfo extra, final String ignored) {
        this.kind = 8;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Handles one inbound LAN sync connection on the calling thread: it reads a request, checks a
     * pairing proof, hands the socket to a UI prompt and then blocks until the shared flag says
     * the session is over. The AtomicBoolean in extra is that flag; every early exit sets it true
     * and closes the socket, so whoever else watches it sees the session end.
     */
    private void handleSyncSocket() {
        final LanSyncActivity lanSyncActivity = (LanSyncActivity) this.target;
        final Socket socket = (Socket) this.payload;
        final AtomicBoolean atomicBoolean = (AtomicBoolean) this.extra;
        try {
            // A 30 second read timeout; a silent peer makes readLine throw SocketTimeoutException,
            // which is an IOException and lands in the outer handler that sets the flag and
            // closes.
            socket.setSoTimeout(30000);
            // InputStreamReader and OutputStreamWriter here use the platform default charset, so
            // both ends must agree on it for non-ASCII device names.
            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
            final BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(socket.getOutputStream()));
            final StringBuilder sb = new StringBuilder();
            String line;
            // Read until a complete JSON object arrived or the size limit is exceeded.
            while (true) {
                line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                sb.append(line);
                final String trimmed = sb.toString().trim();
                // Lines are joined without newlines, so a pretty-printed object ends the loop on
                // the line whose running text ends with a closing brace; the size check runs after
                // appending, so the buffer can pass 10000 characters by up to one line before
                // reading stops.
                if ((trimmed.startsWith("{") && trimmed.endsWith("}")) || sb.length() > 10000) {
                    break;
                }
            }
            final String request = sb.toString();
            // Empty means the peer closed or sent only blank lines before any text.
            if (request.isEmpty()) {
                atomicBoolean.set(true);
                closeQuietly(socket);
                return;
            }
            // Text that does not look like JSON ends the connection with no reply at all.
            if (!LanSyncActivity.looksLikeJson(request)) {
                atomicBoolean.set(true);
                closeQuietly(socket);
                return;
            }
            try {
                final JSONObject jsonObject = new JSONObject(request);
                // getString throws JSONException when type or deviceName is missing, which the
                // handler below turns into a silent close.
                final String type = jsonObject.getString("type");
                final String deviceName = jsonObject.getString("deviceName");
                // Only the legacy path uses the proof sent with the first message; the v3 path
                // ignores it and waits for a second message.
                final String requestProof = jsonObject.optString("pwdProof", "");
                if ("syncRequest".equals(type)) {
                    String expectedProof;
                    String receivedProof = "";
                    // A proto value of exactly v3 selects the challenge exchange; any other or
                    // missing value takes the legacy branch.
                    if ("v3".equals(jsonObject.optString("proto", ""))) {
                        // Sixteen fresh random bytes per connection, so a proof computed for one
                        // connection does not match the challenge of another.
                        final byte[] challengeBytes = new byte[16];
                        LanSyncActivity.secureRandom.nextBytes(challengeBytes);
                        final String challenge = LanSyncActivity.encodeBytes(challengeBytes);
                        final JSONObject challengeMessage = new JSONObject();
                        challengeMessage.put("type", "syncChallenge");
                        challengeMessage.put("deviceName", lanSyncActivity.deviceName);
                        challengeMessage.put("proto", "v3");
                        challengeMessage.put("challenge", challenge);
                        bufferedWriter.write(challengeMessage.toString());
                        bufferedWriter.newLine();
                        bufferedWriter.flush();
                        // The peer's answer is read as a second message; if it is not JSON,
                        // receivedProof stays empty and the empty-proof path below is taken.
                        final String reply = LanSyncActivity.readMessage(bufferedReader);
                        final JSONObject replyJson = LanSyncActivity.looksLikeJson(reply) ? new JSONObject(reply) : null;
                        if (replyJson != null) {
                            receivedProof = replyJson.optString("pwdProof", "");
                        }
                        // The expected v3 proof combines the activity's lastStatus with this
                        // connection's challenge string.
                        expectedProof = LanSyncActivity.computeProof(lanSyncActivity.lastStatus, challenge);
                    }
                    else {
                        // When the legacy protocol is switched off, the peer gets an explicit
                        // rejection, the flag is set, the socket closed and a UI task of kind 5
                        // shown; the method returns before the wait loop.
                        if (LanSyncActivity.isLegacyProtocolDisabled()) {
                            final JSONObject rejection = new JSONObject();
                            rejection.put("type", "syncResponse");
                            rejection.put("accepted", false);
                            rejection.put("reason", "proto_v2_sunset");
                            rejection.put("deviceName", lanSyncActivity.deviceName);
                            bufferedWriter.write(rejection.toString());
                            bufferedWriter.newLine();
                            bufferedWriter.flush();
                            atomicBoolean.set(true);
                            try {
                                if (!socket.isClosed()) {
                                    socket.close();
                                }
                            }
                            catch (final IOException ignored) {}
                            lanSyncActivity.runOnUiThread(new LanSyncUiTask(lanSyncActivity, (byte) 5));
                            return;
                        }
                        // The legacy proof depends only on a fixed prefix and lastStatus joined by
                        // a colon, so it is the same for every connection while lastStatus stays
                        // unchanged.
                        expectedProof = LanSyncActivity.hash("hxhsync-pairing-v2" + ":" + lanSyncActivity.lastStatus);
                        receivedProof = requestProof;
                    }
                    // Three outcomes follow: an empty proof goes to the prompt with verified
                    // false, a non-empty matching proof goes with verified true, and a non-empty
                    // mismatch is rejected.
                    final boolean empty = receivedProof.isEmpty();
                    boolean verified = false;
                    if (!empty) {
                        // Constant-time comparison of the expected and the received proof.
                        final Charset utf_8 = StandardCharsets.UTF_8;
                        final byte[] expectedBytes = expectedProof.getBytes(utf_8);
                        final byte[] receivedBytes = receivedProof.getBytes(utf_8);
                        // Both proofs are compared as UTF-8 bytes, and the length test rules out
                        // different-length strings before the byte comparison.
                        verified = expectedBytes.length == receivedBytes.length && MessageDigest.isEqual(expectedBytes, receivedBytes);
                    }
                    if (empty || verified) {
                        // The prompt runs on the UI thread and receives the reader, writer, socket
                        // and flag, while this thread falls through to the wait loop below, which
                        // ends as soon as anything sets the flag.
                        lanSyncActivity.runOnUiThread(new SyncRequestPrompt(lanSyncActivity, verified, deviceName, bufferedWriter, socket, bufferedReader, atomicBoolean));
                    }
                    else {
                        // The mismatch reply names the reason and this device, then the flag is
                        // set and the socket closed before returning, skipping the wait loop.
                        final JSONObject mismatch = new JSONObject();
                        mismatch.put("type", "syncResponse");
                        mismatch.put("accepted", false);
                        mismatch.put("reason", "password_mismatch");
                        mismatch.put("deviceName", lanSyncActivity.deviceName);
                        bufferedWriter.write(mismatch.toString());
                        bufferedWriter.newLine();
                        bufferedWriter.flush();
                        atomicBoolean.set(true);
                        try {
                            if (!socket.isClosed()) {
                                socket.close();
                            }
                        }
                        catch (final IOException ex) {
                            Log.w("LanSyncActivity", "\u5173\u95ed\u8fde\u63a5\u5931\u8d25", ex);
                        }
                        return;
                    }
                }
                else {
                    // Any message type other than syncRequest ends the connection silently.
                    atomicBoolean.set(true);
                    closeQuietly(socket);
                    return;
                }
            }
            catch (final JSONException ex) {
                atomicBoolean.set(true);
                closeQuietly(socket);
                return;
            }
        }
        catch (final IOException ex) {
            atomicBoolean.set(true);
            closeQuietly(socket);
            return;
        }
        // Wait up to 60 seconds for the sync session to finish, then close the socket.
        int waited = 0;
        try {
            // At most 120 polls of 500 ms, which is 60 seconds; an interrupt stops waiting early
            // and goes straight to the check below.
            while (!atomicBoolean.get() && waited < 120) {
                try {
                    Thread.sleep(500L);
                    ++waited;
                }
                catch (final InterruptedException ex) {
                    break;
                }
            }
            // If nothing set the flag in time, this thread claims the session as finished and
            // closes the socket; if something else set it, the socket is left to that party.
            if (!atomicBoolean.get()) {
                atomicBoolean.set(true);
                if (!socket.isClosed()) {
                    socket.close();
                }
            }
        }
        catch (final IOException ex) {
            // A failing close still marks the session finished, so observers of the flag are not
            // left waiting.
            atomicBoolean.set(true);
        }
    }

    /**
     * Skips sockets that are already closed and swallows close errors, so the failure paths above
     * cannot throw while cleaning up.
     */
    private static void closeQuietly(final Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        }
        catch (final IOException ignored) {}
    }

    @Override
    public final void run() {
        // Each case casts the three slots to the types its constructor call supplied and returns
        // on its own; none falls through to the next case.
        switch (this.kind) {
            // Reached for any kind outside 0 to 28. ParseCloud.callFunction blocks until the cloud
            // function answers, so this branch must not run on the main thread; only a non-null
            // map reaches memberUpdater.onSuccess.
            default: {
                final ParseManager parseManager = (ParseManager) this.target;
                final String teamId = (String) this.payload;
                final MemberUpdater memberUpdater = (MemberUpdater) this.extra;
                try {
                    final HashMap<String, Object> params = new HashMap<String, Object>();
                    // The cloud function gets the team id together with this device's id.
                    params.put("teamId", teamId);
                    params.put("deviceId", parseManager.getDeviceId());
                    final HashMap team = (HashMap) ParseCloud.callFunction("getTeamById", params);
                    if (team != null) {
                        memberUpdater.onSuccess(team);
                    }
                    else {
                        parseManager.context.getString(R.string.parse_err_team_info_empty);
                    }
                }
                catch (final Exception ex) {
                    parseManager.context.getString(R.string.parse_err_team_info_fmt, new Object[] { ex.getMessage() });
                }
                return;
            }
            // Hands the whole list to the queue's batch processor in a single call, starting it
            // with the arguments 0, true and 0 and the caller's callback.
            case 28: {
                final OfflineOperationQueue offlineOperationQueue = (OfflineOperationQueue) this.target;
                final ArrayList list = (ArrayList) this.payload;
                final OfflineOperationQueue.ProcessCallback processCallback = (OfflineOperationQueue.ProcessCallback) this.extra;
                offlineOperationQueue.processBatch(list, 0, true, 0, processCallback);
                return;
            }
            // Releases the callback stored under key after the task finishes, on both the success
            // and the failure path, so a throwing task cannot leave the key registered.
            case 27: {
                final RoundRepository roundRepository = (RoundRepository) this.target;
                final AdminLoginTask currentTask = (AdminLoginTask) this.payload;
                final String key = (String) this.extra;
                try {
                    currentTask.run();
                    roundRepository.cancelCallback(key);
                }
                catch (final Exception ex) {
                    roundRepository.cancelCallback(key);
                }
                return;
            }
            // Swaps a confirmation dialog for a progress dialog and runs the import in the
            // background. The progress dialog is shown before the old dialog is dismissed, and
            // both import callbacks receive it, with kinds 0 and 1.
            case 26: {
                final ImportDialogTask importDialogTask = (ImportDialogTask) this.target;
                final String data = (String) this.payload;
                final AlertDialog alertDialog = (AlertDialog) this.extra;
                final MainActivityWithNav mainActivityWithNav = (MainActivityWithNav) importDialogTask.activity;
                // setCancelable(false) keeps the user from closing the progress dialog with back
                // while the import runs.
                final AlertDialog show = new AlertDialog.Builder((Context) mainActivityWithNav, R.style.check_CustomAlertDialog).setView(R.layout.check_dialog_progress).setCancelable(false).create();
                show.show();
                // Looked up only after show(), when the dialog's content view exists; a null
                // result simply leaves the layout's own message in place.
                final TextView textView = (TextView) show.findViewById(R.id.check_tv_message);
                if (textView != null) {
                    textView.setText((CharSequence) mainActivityWithNav.getString(R.string.check_importing_data));
                }
                BackgroundExecutor.execute(new ImportRunnable(mainActivityWithNav, data, (byte) 24), new ImportCallback(mainActivityWithNav, show, (byte) 0), new ImportCallback(mainActivityWithNav, show, (byte) 1));
                alertDialog.dismiss();
                return;
            }
            // Scrolls so that the view's top edge sits 12 dp below the top of the scroll area,
            // clamped at 0. Example: view top 30 px and dpToPx(12) giving 36 px yields max(0, -6)
            // = 0.
            case 25: {
                final MainActivity mainActivity = (MainActivity) this.target;
                ((ScrollView) this.payload).smoothScrollTo(0, Math.max(0, ((View) this.extra).getTop() - mainActivity.dpToPx(12)));
                return;
            }
            // Applies a barcode lookup on the UI thread: a found row fills the form, while a null
            // row shows the not-found state and submits the barcode onward.
            case 24: {
                final MainActivity mainActivity = (MainActivity) this.target;
                final CommodityRow commodityRow = (CommodityRow) this.payload;
                final String barcode = (String) this.extra;
                // A finishing or destroyed activity gets no UI updates, and its pending scanned
                // result is left unconsumed.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    if (commodityRow != null) {
                        mainActivity.beginRequest();
                        mainActivity.setNameSilently(commodityRow.name);
                        mainActivity.shelfLife.setText(String.valueOf(commodityRow.shelfLife));
                        final TextView returnable = mainActivity.returnable;
                        final String returnableText = commodityRow.returnable;
                        // Input filters are removed for the duration of setText, so a filter
                        // cannot change or reject the stored value, and are then restored on the
                        // same field.
                        final InputFilter[] filters = returnable.getFilters();
                        returnable.setFilters(new InputFilter[0]);
                        returnable.setText(returnableText);
                        returnable.setFilters(filters);
                        final String category = commodityRow.category;
                        // A null or empty category falls back to a fixed default category string.
                        if (category == null || category.isEmpty()) {
                            mainActivity.setCategory("\u5176\u4ed6");
                        }
                        else {
                            mainActivity.setCategory(commodityRow.category);
                        }
                        mainActivity.scanInput.setError(null);
                        // 8 is View.GONE and 0 is View.VISIBLE in the setVisibility calls of this
                        // case.
                        mainActivity.noProductView.setVisibility(8);
                        mainActivity.focusField(true);
                        // The follow-up main-activity task of kind 4 runs 280 ms later on the main
                        // looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(mainActivity, (byte) 4), 280L);
                    }
                    else {
                        mainActivity.noProductView.setVisibility(0);
                        final View noProductView = mainActivity.noProductView;
                        // Cancelling first stops any running animation, so a fast second miss
                        // restarts the fade from zero instead of stacking animations.
                        noProductView.animate().cancel();
                        noProductView.setAlpha(0.0f);
                        // The start offset is 16 dp in pixels; at density 2.0 the view begins 32
                        // px low and slides up to 0 over 300 ms.
                        noProductView.setTranslationY(16.0f * noProductView.getResources().getDisplayMetrics().density);
                        noProductView.animate().alpha(1.0f).translationY(0.0f).setDuration(300L).setInterpolator(AnimationDefaults.DECELERATE).start();
                        mainActivity.scanInput.setError("\u8bf7\u6838\u5bf9\u6761\u7801\u662f\u5426\u6b63\u786e\u3002");
                        AnimationDefaults.shake(mainActivity.scanInput);
                        mainActivity.setNameSilently("");
                        mainActivity.shelfLife.setText("");
                        mainActivity.returnable.setText("");
                        mainActivity.focusField(false);
                        // submitBarcode runs only after the form fields are cleared, so a
                        // not-found barcode goes onward with an empty form.
                        mainActivity.submitBarcode(barcode, true);
                    }
                    // The pending scan result is read and cleared before use, so it is applied to
                    // exactly one lookup, found or not.
                    final SyncScheduler scannedResult = mainActivity.scannedResult;
                    mainActivity.scannedResult = null;
                    if (scannedResult != null) {
                        mainActivity.fillManufactureFromScan(scannedResult);
                        mainActivity.fillExpirationFromScan(scannedResult);
                    }
                }
                return;
            }
            // The cancelled flag is checked once before starting; a cancel after that point does
            // not stop the action. The completer gets null on success or the Throwable on any
            // failure.
            case 23: {
                final AtomicBoolean cancelled = (AtomicBoolean) this.target;
                final v61 completer = (v61) this.payload;
                final be action = (be) this.extra;
                if (!cancelled.get()) {
                    try {
                        action.a();
                        completer.b(null);
                    }
                    catch (final Throwable t) {
                        completer.d(t);
                    }
                }
                return;
            }
            // Builds a confirmation dialog for a plain-text sync with a fixed title, message and
            // two buttons. Both buttons receive the same latch, and only the positive listener is
            // given the confirmed flag.
            case 22: {
                final SyncDialogHost syncDialogHost = (SyncDialogHost) this.target;
                final AtomicBoolean confirmed = (AtomicBoolean) this.payload;
                final CountDownLatch countDownLatch = (CountDownLatch) this.extra;
                final z9 alertDialogBuilder = new z9(syncDialogHost.context);
                final v9 params = (v9) alertDialogBuilder.b;
                params.d = "\u65e7\u7248\u534f\u8bae\u540c\u6b65\uff08\u660e\u6587\uff09";
                params.f = "\u5bf9\u65b9\u8bbe\u5907\u4e3a\u65e7\u7248\u672c\uff0c\u672c\u6b21\u540c\u6b65\u5c06\u3010\u672a\u52a0\u5bc6\u3011\u4f20\u8f93\u6570\u636e\u3002\n\u4ec5\u5f53\u5bf9\u65b9\u8bbe\u5907\u4e0e\u5f53\u524d\u7f51\u7edc\u5747\u53ef\u4fe1\u65f6\u624d\u7ee7\u7eed\u3002";
                alertDialogBuilder.o("\u7ee7\u7eed\uff08\u660e\u6587\uff09", new LanSyncConfirmAction(confirmed, countDownLatch, (byte) 6));
                alertDialogBuilder.m("\u53d6\u6d88", new CancelClickListener(countDownLatch, (byte) 1));
                alertDialogBuilder.l();
                alertDialogBuilder.q();
                return;
            }
            case 21: {
                this.handleSyncSocket();
                return;
            }
            // Only JSONException is caught and logged here; any other exception from the import
            // propagates out of run().
            case 20: {
                final JSONArray jsonArray = (JSONArray) this.target;
                final ProductBatchDao productBatchDao = (ProductBatchDao) this.payload;
                final String teamId = (String) this.extra;
                try {
                    LanSyncActivity.importItems(jsonArray, productBatchDao, teamId);
                }
                catch (final JSONException ex) {
                    Logger2.error("LAN \u540c\u6b65\u6570\u636e\u89e3\u6790\u5931\u8d25", ex);
                }
                return;
            }
            // Replaces the category list in place with clear and addAll, so every holder of the
            // same list object sees the new contents, then rebuilds the chips and refreshes for
            // the selected category.
            case 19: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                final ArrayList newCategories = (ArrayList) this.payload;
                final String selected = (String) this.extra;
                final ArrayList categories = homeFragment.categories;
                categories.clear();
                categories.addAll(newCategories);
                homeFragment.selectedCategory = selected;
                final ArrayList categoryViews = homeFragment.categoryViews;
                // The chips are rebuilt only when all three checks pass; otherwise the list and
                // the selection still change and refreshForCategory still runs.
                if (homeFragment.s() && homeFragment.categoryContainer != null && homeFragment.i() != null) {
                    homeFragment.categoryContainer.removeAllViews();
                    categoryViews.clear();
                    for (int i = 0; i < categories.size(); ++i) {
                        final String category = (String) categories.get(i);
                        final TextView textView = new TextView(homeFragment.i());
                        textView.setText(category);
                        textView.setTextSize(14.0f);
                        // Gravity 17 is Gravity.CENTER.
                        textView.setGravity(17);
                        // Padding, height and margin are dp values scaled by density; at density
                        // 2.5 the chip gets 40 px side padding, 120 px height and a 20 px end
                        // margin.
                        textView.setPadding((int) (homeFragment.m().getDisplayMetrics().density * 16.0f), 0, (int) (homeFragment.m().getDisplayMetrics().density * 16.0f), 0);
                        // -2 is LayoutParams.WRAP_CONTENT, so the chip width follows its text.
                        final ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-2, (int) (homeFragment.m().getDisplayMetrics().density * 48.0f));
                        layoutParams.setMarginEnd((int) (homeFragment.m().getDisplayMetrics().density * 8.0f));
                        textView.setLayoutParams(layoutParams);
                        // The chip equal to the selected category gets the selected background,
                        // white text and bold style, where typeface style 1 is BOLD and 0 is
                        // NORMAL.
                        if (category.equals(homeFragment.selectedCategory)) {
                            textView.setBackgroundResource(R.drawable.category_selected_background);
                            textView.setTextColor(homeFragment.m().getColor(R.color.white, null));
                            textView.setTypeface(null, 1);
                        }
                        else {
                            textView.setBackgroundResource(R.drawable.category_unselected_background);
                            textView.setTextColor(homeFragment.m().getColor(R.color.chip_unselected_text, null));
                            textView.setTypeface(null, 0);
                        }
                        // Each chip gets its own listener instance, all bound to the same
                        // fragment.
                        textView.setOnClickListener(new CategoryChipClickListener(homeFragment, (byte) 0));
                        homeFragment.categoryContainer.addView(textView);
                        categoryViews.add(textView);
                    }
                }
                homeFragment.refreshForCategory(homeFragment.selectedCategory);
                return;
            }
            // Computes five counts for the home statistics where the task runs and posts them to
            // the UI thread. A fixed category string selects queries over all batches; any other
            // value filters each query by that category.
            case 18: {
                final HomeFragment homeFragment = (HomeFragment) this.target;
                final Context context = (Context) this.payload;
                final String category = (String) this.extra;
                final ProductBatchDao productBatchDao = AppDatabase.getInstance(context).getProductBatchDao();
                // The expiring-soon window comes from the reminder settings and is passed into
                // both forms of the expiring query.
                final int daysFor = ReminderScheduler.getDaysFor(context);
                int total;
                int expired;
                int expiringSoon;
                int returnableCount;
                int expiredBatches;
                if ("\u5168\u90e8".equals(category)) {
                    final AppDatabase_Impl db = (AppDatabase_Impl) productBatchDao.db;
                    total = (Integer) uma.c(db, true, false, new ProductQuery((byte) 29));
                    expired = (Integer) uma.c(db, true, false, new ProductQuery((byte) 26));
                    expiringSoon = (Integer) uma.c(db, true, false, new ExpiringCountQuery(daysFor, (byte) 9));
                    returnableCount = (Integer) uma.c(db, true, false, new ProductQuery((byte) 27));
                    expiredBatches = (Integer) uma.c(db, true, false, new ExpiredCountQuery((byte) 1));
                }
                else {
                    final AppDatabase_Impl db = (AppDatabase_Impl) productBatchDao.db;
                    total = (Integer) uma.c(db, true, false, new ProductQueryTask(category, (byte) 0));
                    expired = (Integer) uma.c(db, true, false, new BatchQuery(category, (byte) 29));
                    expiringSoon = (Integer) uma.c(db, true, false, new DatabaseQuery(daysFor, category, (byte) 1));
                    returnableCount = (Integer) uma.c(db, true, false, new ProductQueryTask(category, (byte) 1));
                    expiredBatches = (Integer) uma.c(db, true, false, new BatchQuery(category, (byte) 28));
                }
                // The normal count is derived, not queried: total 50, expired 5 and expiring soon
                // 8 give 37.
                final int normal = total - expired - expiringSoon;
                final Activity hostActivity = homeFragment.f();
                // The counts are dropped when the fragment has no host activity or it is
                // finishing, so nothing is posted to a closing screen.
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    hostActivity.runOnUiThread(new StatsUpdateRunnable(homeFragment, total, expired, expiringSoon, normal, expiredBatches, returnableCount));
                }
                return;
            }
            // Calls backgroundTask2.call() where this task runs and posts either the value or the
            // exception to the main handler, so both callbacks run on the main thread and exactly
            // one of them is posted.
            case 17: {
                final BackgroundTask2 backgroundTask2 = (BackgroundTask2) this.target;
                final ValueProducer valueProducer = (ValueProducer) this.payload;
                final ErrorHandler2 errorHandler2 = (ErrorHandler2) this.extra;
                final Handler mainHandler = BackgroundExecutor.MAIN_HANDLER;
                try {
                    mainHandler.post(new TaskRunnable2(valueProducer, backgroundTask2.call(), (byte) 1));
                }
                catch (final Exception ex) {
                    mainHandler.post(new TaskRunnable2(errorHandler2, ex, (byte) 2));
                }
                return;
            }
            // Reacts to the hotspot coming up: stores the SSID and password on the activity, shows
            // a QR code and pairing details, then schedules a refresher and a background task.
            case 16: {
                final ProgressAdapter hotspotRefresher = (ProgressAdapter) this.target;
                final String ssid = (String) this.payload;
                final String password = (String) this.extra;
                final EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) hotspotRefresher.activity;
                enhancedLanSyncActivity.showStatus(enhancedLanSyncActivity.getString(R.string.elan_st_hotspot_on, new Object[] { ssid }));
                enhancedLanSyncActivity.ssid = ssid;
                enhancedLanSyncActivity.password = password;
                // The QR code carries the SSID and this device's local address; lastScannedCode is
                // set to that address only when the QR image is produced.
                final String localAddress = EnhancedLanSyncActivity.getLocalAddress();
                final Bitmap qrCode = QrCodeGenerator.generate(ssid, localAddress);
                if (qrCode != null) {
                    enhancedLanSyncActivity.qrCodeImage.setImageBitmap(qrCode);
                    enhancedLanSyncActivity.qrCodeImage.setVisibility(0);
                    enhancedLanSyncActivity.lastScannedCode = localAddress;
                    final String head = enhancedLanSyncActivity.getString(R.string.elan_qr_status_head);
                    String status;
                    // The LAN line with device name and address is appended only for a non-empty
                    // address; the hotspot line is always appended after it.
                    if (localAddress != null && !localAddress.isEmpty()) {
                        status = StringHelper.newBuilder(head).append(enhancedLanSyncActivity.getString(R.string.elan_qr_status_lan, enhancedLanSyncActivity.getDeviceName(), localAddress)).toString();
                    }
                    else {
                        status = head;
                    }
                    enhancedLanSyncActivity.showStatus(StringHelper.newBuilder(status).append(enhancedLanSyncActivity.getString(R.string.elan_qr_status_hotspot, new Object[] { ssid })).toString());
                }
                else {
                    enhancedLanSyncActivity.showStatus(enhancedLanSyncActivity.getString(R.string.elan_qr_gen_failed));
                }
                final TextView pairingSsidText = enhancedLanSyncActivity.pairingSsidText;
                // The SSID text shows a placeholder string unless the SSID is non-empty.
                final Object[] ssidArgs = { enhancedLanSyncActivity.getString(R.string.elan_pair_ssid_unknown) };
                if (ssid != null && !ssid.isEmpty()) {
                    ssidArgs[0] = ssid;
                }
                pairingSsidText.setText(enhancedLanSyncActivity.getString(R.string.elan_pair_ssid, ssidArgs));
                final TextView pairingPasswordText = enhancedLanSyncActivity.pairingPasswordText;
                if (pairingPasswordText != null) {
                    // The password is kept in the activity field but shown only as a masked
                    // string.
                    pairingPasswordText.setText(enhancedLanSyncActivity.getString(R.string.elan_pwd_masked));
                }
                enhancedLanSyncActivity.pairingInfoLayout.setVisibility(0);
                // The refresher of kind 1 runs 800 ms later on the UI handler, while the
                // sync-state task of kind 14 goes to the worker pool.
                enhancedLanSyncActivity.uiHandler.postDelayed(new HotspotRefresher(hotspotRefresher, (byte) 1), 800L);
                enhancedLanSyncActivity.workerPool.execute(new SyncStateRunnable(enhancedLanSyncActivity, (byte) 14));
                return;
            }
            // Adds a discovered Bluetooth device under the key name [address]; the map and the
            // name list are updated together, and a key already present is ignored, so repeated
            // discoveries do not duplicate list entries.
            case 15: {
                final SessionManager2 sessionManager2 = (SessionManager2) this.target;
                final String name = (String) this.payload;
                final BluetoothDevice bluetoothDevice = (BluetoothDevice) this.extra;
                final String value = name + " [" + bluetoothDevice.getAddress() + "]";
                final EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) sessionManager2.activity;
                final HashMap discoveredDevices = enhancedLanSyncActivity.discoveredDevices;
                if (!discoveredDevices.containsKey(value)) {
                    discoveredDevices.put(value, bluetoothDevice);
                    enhancedLanSyncActivity.deviceNames.add(value);
                    enhancedLanSyncActivity.devicesAdapter.notifyDataSetChanged();
                    enhancedLanSyncActivity.showStatus(enhancedLanSyncActivity.getString(R.string.elan_st_device_found, new Object[] { name }));
                }
                return;
            }
            // Regenerates the QR code for a given SSID and address; if generation fails, the old
            // image and lastScannedCode stay as they were.
            case 14: {
                final EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) this.target;
                final String ssid = (String) this.payload;
                final String address = (String) this.extra;
                final Bitmap qrCode = QrCodeGenerator.generate(ssid, address);
                if (qrCode != null) {
                    enhancedLanSyncActivity.qrCodeImage.setImageBitmap(qrCode);
                    enhancedLanSyncActivity.lastScannedCode = address;
                }
                return;
            }
            // Imports a JSON array of product batches into the local database one object at a
            // time, matching each against stored rows to update or insert it.
            case 13: {
                final EnhancedLanSyncActivity enhancedLanSyncActivity = (EnhancedLanSyncActivity) this.target;
                final JSONArray jsonArray = (JSONArray) this.payload;
                final ProductBatchDao productBatchDao = (ProductBatchDao) this.extra;
                try {
                    for (int j = 0; j < jsonArray.length(); ++j) {
                        final JSONObject jsonObject = jsonArray.getJSONObject(j);
                        // getString throws for any missing required field; the catch below then
                        // stops the import, and items before the bad one are already written.
                        final String barcode = jsonObject.getString("barcode");
                        final String productName = jsonObject.getString("productName");
                        final String manufactureDate = jsonObject.getString("manufactureDate");
                        final String shelfLife = jsonObject.getString("shelfLife");
                        final String shelfLifeUnit = jsonObject.getString("shelfLifeUnit");
                        final String expirationDate = jsonObject.getString("expirationDate");
                        final String returnable = jsonObject.getString("returnable");
                        final String quantity = jsonObject.getString("quantity");
                        final String area = jsonObject.getString("area");
                        // category falls back to a fixed default string and saveTime to empty,
                        // which leaves the batch's own save time untouched.
                        final String category = jsonObject.optString("category", "\u5176\u4ed6");
                        final String saveTime = jsonObject.optString("saveTime", "");
                        final ProductBatch productBatch = new ProductBatch(barcode, productName, manufactureDate, shelfLife, shelfLifeUnit, expirationDate, returnable, quantity, area, category);
                        if (!saveTime.isEmpty()) {
                            productBatch.setSaveTime(saveTime);
                        }
                        // With a team id the match is team-scoped; without one it matches on
                        // barcode, manufacture date and expiration date alone.
                        final String teamId = enhancedLanSyncActivity.getTeamId();
                        if (!teamId.isEmpty()) {
                            productBatch.setTeamId(teamId);
                        }
                        List matches;
                        if (teamId.isEmpty()) {
                            final String batchBarcode = productBatch.getBarcode();
                            final String batchManufactureDate = productBatch.getManufactureDate();
                            final String batchExpirationDate = productBatch.getExpirationDate();
                            matches = (List) uma.c((AppDatabase_Impl) productBatchDao.db, true, false, new ProductHolder(batchBarcode, batchManufactureDate, batchExpirationDate, (byte) 3));
                        }
                        else {
                            final String batchBarcode = productBatch.getBarcode();
                            final String batchManufactureDate = productBatch.getManufactureDate();
                            final String batchExpirationDate = productBatch.getExpirationDate();
                            matches = (List) uma.c((AppDatabase_Impl) productBatchDao.db, true, false, new TeamProductQuery(teamId, batchBarcode, batchManufactureDate, batchExpirationDate, (byte) 2));
                        }
                        // Matching rule: a match in the same area is overwritten and keeps its row
                        // id; if no match shares the area, the first match only gets the incoming
                        // area merged into its own; no match inserts a new row.
                        if (!matches.isEmpty()) {
                            final Iterator iterator = matches.iterator();
                            ProductBatch sameArea;
                            // Finds the first match whose area equals the incoming one. Example:
                            // stored areas A and B with incoming B updates the B row; incoming C
                            // merges C into the A row, and the other incoming fields are not
                            // written.
                            do {
                                if (!iterator.hasNext()) {
                                    sameArea = null;
                                    break;
                                }
                                sameArea = (ProductBatch) iterator.next();
                            } while (!sameArea.getArea().equals(productBatch.getArea()));
                            if (sameArea != null) {
                                productBatch.setId(sameArea.getId());
                                productBatchDao.update(productBatch);
                            }
                            else {
                                final ProductBatch first = (ProductBatch) matches.get(0);
                                first.setArea(ProductBatchMerger.mergeAreas(first.getArea(), productBatch.getArea()));
                                productBatchDao.update(first);
                            }
                        }
                        else {
                            productBatchDao.insert(productBatch);
                        }
                    }
                }
                catch (final Exception ex) {
                    // Any failure is reported once on the UI thread.
                    enhancedLanSyncActivity.runOnUiThread(new ErrorRunnable(enhancedLanSyncActivity, ex, (byte) 2));
                }
                return;
            }
            // Sets up the font loader: the executor is set on the provider under its lock before
            // the load is started with it, and a missing provider or any error goes to the init
            // callback and shuts the executor down.
            case 12: {
                final DeviceFingerprintInitializer loader = (DeviceFingerprintInitializer) this.target;
                final xoa initCallback = (xoa) this.payload;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    final l2 fontResult = ena.b(loader.context);
                    if (fontResult == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final e93 provider = (e93) (to2) fontResult.b;
                    synchronized (provider.c) {
                        provider.e = executor;
                    }
                    ((to2) fontResult.b).a(new wo2(initCallback, executor));
                }
                catch (final Throwable t) {
                    initCallback.a(t);
                    executor.shutdown();
                }
                return;
            }
            // Runs exactly one of the two runnables, chosen by the runner's enabled flag at the
            // moment this task runs.
            case 11: {
                final FlagRunner flagRunner = (FlagRunner) this.target;
                final Runnable whenEnabled = (Runnable) this.payload;
                final Runnable whenDisabled = (Runnable) this.extra;
                if (flagRunner.enabled) {
                    whenEnabled.run();
                    return;
                }
                whenDisabled.run();
                return;
            }
            // Same choice as kind 11 for a ConditionalRunner: enabled runs the first runnable,
            // otherwise the second.
            case 10: {
                final ConditionalRunner conditionalRunner = (ConditionalRunner) this.target;
                final Runnable whenEnabled = (Runnable) this.payload;
                final Runnable whenDisabled = (Runnable) this.extra;
                if (conditionalRunner.enabled) {
                    whenEnabled.run();
                }
                else {
                    whenDisabled.run();
                }
                return;
            }
            // Delegates a path selection to the XmlBeans cursor with the given options.
            case 9: {
                ((Cursor) this.target)._selectPath((String) this.payload, (XmlOptions) this.extra);
                return;
            }
            // Applies a shelf-life lookup to the scan form, but only for the request that is still
            // current; user entries are never overwritten, and a product suggestion is queued when
            // the data is complete.
            case 8: {
                final FormState formState = (FormState) this.target;
                final String result = (String) this.payload;
                final ShelfLifeInfo shelfLifeInfo = (ShelfLifeInfo) this.extra;
                final int shelfLifeValue = shelfLifeInfo.shelfLife;
                final String unit = (String) shelfLifeInfo.shelfLifeUnit;
                final String shelfLifeText = (String) shelfLifeInfo.shelfLifeText;
                // An empty lookup result changes nothing.
                if (!TextUtils.isEmpty(result)) {
                    final MainActivity mainActivity = (MainActivity) formState.activity;
                    // Stale responses are dropped: if request 3 answers after request 4 has begun,
                    // the ids differ and nothing is applied.
                    if (formState.requestId == mainActivity.pendingRequests.get()) {
                        final String normalized = TextNormalizer.normalize(mainActivity.scanInput.getText().toString());
                        final String currentName = KeyFormatter.textOf(mainActivity.productName);
                        // The scan field must still normalise to the barcode the request was made
                        // for, so editing the barcode in the meantime also discards the result.
                        if (((String) formState.barcode).equals(normalized)) {
                            final String name = (String) shelfLifeInfo.productName;
                            // The name is filled only when the field is empty and the lookup has a
                            // name.
                            if (TextUtils.isEmpty(currentName) && !TextUtils.isEmpty(name)) {
                                mainActivity.setNameSilently(name);
                                mainActivity.noProductView.setVisibility(8);
                            }
                            // Shelf life is written only into an empty field and only with text, a
                            // unit and a positive value; two unit strings check the months button,
                            // one checks years and any other unit checks days.
                            if (!TextUtils.isEmpty(shelfLifeText) && !TextUtils.isEmpty(unit) && shelfLifeValue > 0 && TextUtils.isEmpty(mainActivity.shelfLife.getText().toString().trim())) {
                                if ("\u4e2a\u6708".equals(unit) || "\u6708".equals(unit)) {
                                    mainActivity.shelfLifeUnit.check(R.id.shelf_life_unit_months);
                                }
                                else if ("\u5e74".equals(unit)) {
                                    mainActivity.shelfLifeUnit.check(R.id.shelf_life_unit_years);
                                }
                                else {
                                    mainActivity.shelfLifeUnit.check(R.id.shelf_life_unit_days);
                                }
                                mainActivity.shelfLife.setText(shelfLifeText);
                            }
                            // The suggestion is queued whenever the lookup data is complete, even
                            // if the form already held values and nothing was filled above.
                            if (!TextUtils.isEmpty(shelfLifeText) && !TextUtils.isEmpty(unit) && shelfLifeValue > 0 && !TextUtils.isEmpty(name)) {
                                final String code = (String) shelfLifeInfo.barcode;
                                final String suggestedName = (String) shelfLifeInfo.productName;
                                final int suggestedShelfLife = shelfLifeInfo.shelfLife;
                                // An empty returnable field is sent as a fixed default string, and
                                // an empty default category as a fixed category string.
                                final String returnable = TextUtils.isEmpty(mainActivity.returnable.getText().toString().trim()) ? "\u5426" : KeyFormatter.textOf(mainActivity.returnable);
                                final String category = TextUtils.isEmpty(mainActivity.defaultCategory) ? "\u5176\u4ed6" : mainActivity.defaultCategory;
                                AppExecutors.instance().submit(new SuggestionTask(mainActivity, code, suggestedName, suggestedShelfLife, returnable, category));
                            }
                            // Focus moves on only when the form snapshot asked for it, and only
                            // after a current, matching result.
                            if (formState.focusAfter) {
                                mainActivity.focusField(true);
                            }
                        }
                    }
                }
                return;
            }
            // Runs the query keyed by the work id and passes each returned string, with the
            // progress sink, to yha.a.
            case 7: {
                final WorkDatabase workDatabase = (WorkDatabase) this.target;
                final String id = (String) this.payload;
                final r78 workProgressSink = (r78) this.extra;
                final h88 dao = new h88(workDatabase);
                final Iterator iterator = ((List) uma.c(dao.a, true, false, new e88(id, (byte) 5))).iterator();
                while (iterator.hasNext()) {
                    yha.a(workProgressSink, (String) iterator.next());
                }
                return;
            }
            // Starts observing one camera's state; a RuntimeException is logged with the camera id
            // and swallowed, so one camera cannot break the caller.
            case 6: {
                final yb1 cameraPresenceHost = (yb1) this.target;
                final xc1 cameraObserver = (xc1) this.payload;
                final String cameraId = (String) this.extra;
                try {
                    cameraPresenceHost.a().f(cameraObserver);
                }
                catch (final RuntimeException ex) {
                    ce9.b("CameraPresencePrvdr", "Failed to observe camera state for camera: ".concat(cameraId), ex);
                }
                return;
            }
            // Kinds 5 and 4 both convert the request with w91.d first; they differ only in the
            // controller method called and the callback passed.
            case 5: {
                final x91 cameraController = (x91) this.target;
                final k91 cameraRequest = (k91) this.payload;
                final v36 errorCallback = (v36) this.extra;
                cameraController.c(w91.d(cameraRequest), errorCallback);
                return;
            }
            case 4: {
                final x91 cameraController = (x91) this.target;
                final k91 cameraRequest = (k91) this.payload;
                final hg1 resultCallback = (hg1) this.extra;
                cameraController.b(w91.d(cameraRequest), resultCallback);
                return;
            }
            // Stores a new authenticator account from the profile data, then refreshes the UI; any
            // exception posts the error task of kind 3 instead.
            case 3: {
                final AuthenticatorActivity authenticatorActivity = (AuthenticatorActivity) this.target;
                final String accountId = (String) this.payload;
                final ColumnSpanLayout profileData = (ColumnSpanLayout) this.extra;
                try {
                    final RoomHelper roomHelper = new RoomHelper(AppDatabase.getInstance(authenticatorActivity));
                    // With a non-empty account id, a write keyed by that id runs before the new
                    // entry is inserted.
                    if (!accountId.isEmpty()) {
                        uma.c((n96) roomHelper.db, false, true, new ProductQueryTask(accountId, (byte) 26));
                    }
                    final ProductEntity productEntity = new ProductEntity();
                    productEntity.accountId = accountId;
                    productEntity.issuer = (String) profileData.issuer;
                    productEntity.accountName = (String) profileData.account;
                    productEntity.secret = (String) profileData.secret;
                    productEntity.digits = profileData.digits;
                    productEntity.period = profileData.period;
                    // The algorithm name from the profile is parsed before storing.
                    productEntity.algorithm = DateParser.parse((String) profileData.algorithm);
                    productEntity.createdAt = System.currentTimeMillis();
                    // The new entry goes last: a highest order of 4 gives 5, and a null result, as
                    // from an empty table, gives 0.
                    final Integer maxOrder = (Integer) uma.c((n96) roomHelper.db, true, false, new ProductCountTask((byte) 9));
                    if (maxOrder == null) {
                        productEntity.sortOrder = 0;
                    }
                    else {
                        productEntity.sortOrder = maxOrder + 1;
                    }
                    uma.c((n96) roomHelper.db, false, true, new ProductInsertTask(roomHelper, productEntity, (byte) 0));
                    // On success, the kind-2 task is posted to the main thread and the kind-0
                    // reload is posted as well.
                    AppExecutors.instance().postMain(new TotpLoadTask(authenticatorActivity, (byte) 2));
                    AppExecutors.instance().post(new TotpLoadTask(authenticatorActivity, (byte) 0));
                }
                catch (final Exception ex) {
                    AppExecutors.instance().postMain(new TotpLoadTask(authenticatorActivity, (byte) 3));
                }
                return;
            }
            // Reports an update failure after dismissing the progress dialog: integrity errors get
            // their own dialog, and other errors get a message chosen by whether any of the file
            // was written.
            case 2: {
                final AppUpdateManager appUpdateManager = (AppUpdateManager) this.target;
                final Throwable error = (Exception) this.payload;
                final File file = (File) this.extra;
                final Context context = appUpdateManager.context;
                appUpdateManager.dismissDialog();
                if (error instanceof IntegrityException) {
                    final String message = error.getMessage();
                    final Activity activity = appUpdateManager.activity;
                    // The integrity dialog needs a live activity; otherwise the message is only
                    // logged.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        try {
                            final z9 alertDialogBuilder = new z9(activity);
                            final String title = context.getString(R.string.util_update_integrity_title);
                            final v9 params = (v9) alertDialogBuilder.b;
                            params.d = title;
                            params.f = message;
                            alertDialogBuilder.o(context.getString(R.string.ui_ok), new DialogButtonListener((byte) 1));
                            alertDialogBuilder.l();
                            alertDialogBuilder.q();
                        }
                        catch (final Exception ex) {
                            Log.e("AppUpdateManager", "\u663e\u793a\u6821\u9a8c\u5931\u8d25\u63d0\u793a\u65f6\u51fa\u9519", ex);
                        }
                    }
                    else {
                        StateHelper.warn("Activity\u4e0d\u53ef\u7528\uff0c\u65e0\u6cd5\u5c55\u793a\u6821\u9a8c\u5931\u8d25\u63d0\u793a: ", message, "AppUpdateManager");
                    }
                }
                else if (file.exists() && file.length() > 0L) {
                    appUpdateManager.showError(context.getString(R.string.util_update_interrupted_fmt, error.getMessage()));
                }
                else {
                    appUpdateManager.showError(context.getString(R.string.util_update_failed_fmt, error.getMessage()));
                }
                return;
            }
            // Starts an action mode of type 1, which is ActionMode.TYPE_FLOATING, and stores it on
            // the host; if the platform returns null, the session handle is closed.
            case 1: {
                final ActionModeHost actionModeHost = (ActionModeHost) this.target;
                final ActionModeCallbacks actionModeCallbacks = (ActionModeCallbacks) this.payload;
                final SessionHandle sessionHandle = (SessionHandle) this.extra;
                final ActionModeHost pendingSession = actionModeHost;
                final ActionModeCallbacks actionMode = actionModeCallbacks;
                final int type = 1;
                pendingSession.actionMode = pendingSession.activity.startActionMode(new ActionModeCallbackAdapter(actionMode), type);
                if (pendingSession.actionMode == null) {
                    sessionHandle.close();
                }
                return;
            }
            // Delivers a finished result: a non-null error goes to onError and the list is
            // ignored, otherwise the list goes to onSuccess.
            case 0: {
                final Throwable error = (Throwable) this.target;
                final ResultHolder resultHolder = (ResultHolder) this.payload;
                final List results = (List) this.extra;
                if (error != null) {
                    resultHolder.callback.onError(error);
                }
                else {
                    resultHolder.callback.onSuccess(results);
                }
                return;
            }
        }
    }
}
