/*
 * Routes many unrelated callbacks through one Runnable. The byte mode selects a branch, and that
 * branch casts target and payload to the types it expects, so a caller that pairs them wrongly
 * gets a ClassCastException. Most branches finish team-fragment operations: they dismiss a dialog
 * and show a snackbar, or they build a picker dialog from a result map. Other branches release
 * camera state, clear preference scopes, count down a latch, mark a thread-local flag, tag views
 * or attach a lifecycle handle. Any mode outside 0 to 16 goes to the lifecycle attachment branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxhapp.R;
import com.example.hxhapp.ViewBatchesActivity;
import com.example.hxhapp.WebLoginScannerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several small UI and concurrency tasks, chosen by mode.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); 0 to 16 have their own cases, and every other value, negative
     * ones included, takes the lifecycle branch.
     */
    public final byte mode;
    /**
     * The object the branch acts on; each branch casts it to the type it expects.
     */
    public final Object target;
    /**
     * The branch's input, such as an error message, a result map, a dialog, a latch or a task;
     * each branch casts it too.
     */
    public final Object payload;

    /**
     * The arguments come as target, payload and then mode, which is not the order the fields are
     * declared in.
     */
    public DispatchRunnable(Object target, Object payload, byte mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            // Modes 0 and 1 differ only in the target type they accept. Both close the fragment's
            // modern dialog and then show the error text as a snackbar with the same true and 1
            // arguments.
            case 0: {
                SessionHolder sh = (SessionHolder) target;
                String errMsg = (String) payload;
                TeamFragment f = (TeamFragment) sh.fragment;
                f.dismissModernDialog();
                SnackbarHelper.show2(f.getContext(), errMsg, true, 1);
                return;
            }
            case 1: {
                ConfigBuilder cb = (ConfigBuilder) target;
                String errMsg = (String) payload;
                TeamFragment f = (TeamFragment) cb.fragment;
                f.dismissModernDialog();
                SnackbarHelper.show2(f.getContext(), errMsg, true, 1);
                return;
            }
            // Mode 2 builds a picker of saved rounds from the "snapshots" list in the result map;
            // the progress dialog is dismissed first whatever the outcome.
            case 2: {
                ConfigBuilder cb = (ConfigBuilder) target;
                Map<String, Object> result = (Map<String, Object>) payload;
                TeamFragment f = (TeamFragment) cb.fragment;
                f.dismissModernDialog();
                Object snapsObj = result.get("snapshots");
                // A missing key, or a value that is not a List, is treated like an empty list and
                // ends in the "no rounds to compare" snackbar.
                List<?> snapshots = (snapsObj instanceof List) ? (List<?>) snapsObj : null;
                if (snapshots != null && !snapshots.isEmpty()) {
                    ArrayList<Map<String, Object>> validSnapshots = new ArrayList<>();
                    for (Object o : snapshots) {
                        // Entries that are not maps are skipped; for example [map, "x", map]
                        // yields two options. A list with no maps at all falls through to the same
                        // snackbar, so the dialog never opens empty.
                        if (o instanceof Map) validSnapshots.add((Map<String, Object>) o);
                    }
                    if (validSnapshots.isEmpty()) {
                        SnackbarHelper.showShort(f.getContext(), f.getStringRes(R.string.team_no_rounds_to_compare));
                        return;
                    }
                    View picker = LayoutInflater.from(f.getContext()).inflate(R.layout.dialog_selection_options, null);
                    ((TextView) picker.findViewById(R.id.dialog_title)).setText(f.getStringRes(R.string.team_round_diff_picker_title));
                    final LinearLayout optionsContainer = (LinearLayout) picker.findViewById(R.id.options_container);
                    for (int i = 0; i < validSnapshots.size(); i++) {
                        Map<String, Object> snap = validSnapshots.get(i);
                        // A missing label shows as the text "null", because String.valueOf
                        // receives the raw value.
                        String label = String.valueOf(snap.get("label"));
                        Object countObj = snap.get("recordCount");
                        // A missing recordCount shows as "?"; any other value shows in its string
                        // form.
                        String countText = countObj != null ? String.valueOf(countObj) : "?";
                        String timeText = "";
                        Object createdObj = snap.get("createdAt");
                        // Only a positive Number is treated as epoch milliseconds and formatted as
                        // year-month-day hours:minutes. Zero, negative, non-numeric or missing
                        // values leave the time text empty.
                        if (createdObj instanceof Number) {
                            long ct = ((Number) createdObj).longValue();
                            if (ct > 0L) timeText = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(ct));
                        }
                        // Each listener gets the whole list plus its own index, captured per
                        // iteration, so a click can look up its own snapshot.
                        final List<Map<String, Object>> callbackList = validSnapshots;
                        final int idx = i;
                        View option = LayoutInflater.from(f.getContext()).inflate(R.layout.item_selection_option, optionsContainer, false);
                        TextView iconTv = (TextView) option.findViewById(R.id.option_icon);
                        TextView optTv = (TextView) option.findViewById(R.id.option_text);
                        iconTv.setText("");
                        String displayText = label + "" + countText + f.getStringRes(R.string.team_round_records_suffix);
                        // The time part is appended only when the timestamp produced text.
                        if (!TextUtils.isEmpty(timeText)) {
                            displayText = displayText + "" + timeText;
                        }
                        optTv.setText(displayText);
                        option.setOnClickListener(new RoundOptionListener(f, callbackList, idx, (byte) 1));
                        optionsContainer.addView(option);
                    }
                    // The dialog is assembled once every option is in the container, and its only
                    // button is cancel.
                    final DialogBuilder b = new DialogBuilder(f.getContext(), R.style.ModernDialog);
                    b.setView(picker);
                    b.setNegativeButton(f.getStringRes(R.string.dialog_btn_cancel), null);
                    InviteDialog d = b.create();
                    DialogHelper.applyStyle(d);
                    d.show();
                    // These calls follow show(); the option count is passed along with the picker
                    // view.
                    f.limitScrollHeight(picker, validSnapshots.size());
                    f.styleDialogButtons(d);
                } else {
                    SnackbarHelper.showShort(f.getContext(), f.getStringRes(R.string.team_no_rounds_to_compare));
                }
                return;
            }
            // Mode 3 responds to a restore failure by matching substrings of the message in a
            // fixed order, and the first match wins.
            case 3: {
                RestoreCallback rc = (RestoreCallback) target;
                String msg = (String) payload;
                TeamFragment f = rc.fragment;
                f.hideLoadingDialog();
                // The no-backup phrase and the possibly-restored-in-background phrase are checked
                // before the attachment check and behind a null guard. Each shows a snackbar and
                // returns.
                if (msg != null && msg.contains("没有可恢复的备份")) {
                    SnackbarHelper.show2(f.getContext(), f.getStringRes(R.string.team_restore_no_backup), true, 1);
                    return;
                } else if (msg != null && msg.contains("数据可能已在后台恢复")) {
                    SnackbarHelper.show2(f.getContext(), f.getStringRes(R.string.team_restore_slow), true, 1);
                    return;
                }
                String failedTitle = f.getStringRes(R.string.team_restore_failed_title);
                // Nothing more is shown once the fragment has no host or is not added; the failure
                // title is resolved before this check.
                if (f.getHost() == null || !f.isAdded()) return;
                // A sync that is already in progress gets a short snackbar instead of a dialog.
                if (msg.contains("同步正在进行中")) {
                    SnackbarHelper.showShort(f.getContext(), f.getStringRes(R.string.team_sync_in_progress_toast));
                } else if (msg.contains("connection") || msg.contains("")
                        || msg.contains("timeout")) {
                    final DialogBuilder b = new DialogBuilder(f.getContext());
                    DialogParams params = (DialogParams) b.params;
                    params.title = failedTitle;
                    // This branch formats the raw message into a network-error template and offers
                    // a retry through TeamDialogClickListener mode 0.
                    params.message = f.getFormattedString(R.string.team_network_error_message, msg);
                    b.setPositiveButton(f.getStringRes(R.string.team_retry), new TeamDialogClickListener(f, (byte) 0));
                    b.setNegativeButton(f.getStringRes(R.string.dialog_btn_cancel), null);
                    InviteDialog d2 = b.create();
                    d2.show();
                    f.styleDialogButtons(d2);
                } else if (msg.contains("无法获取连接")) {
                    final DialogBuilder b = new DialogBuilder(f.getContext());
                    DialogParams params = (DialogParams) b.params;
                    params.title = f.getStringRes(R.string.team_connection_limit_title);
                    params.message = f.getStringRes(R.string.team_connection_limit_message);
                    // The reset-and-retry button is wired to TeamDialogClickListener mode 8, with
                    // a title and message that differ from the network branch.
                    b.setPositiveButton(f.getStringRes(R.string.team_reset_and_retry),
                            new TeamDialogClickListener(f, (byte) 8));
                    b.setNegativeButton(f.getStringRes(R.string.dialog_btn_cancel), null);
                    InviteDialog d2 = b.create();
                    d2.show();
                    f.styleDialogButtons(d2);
                } else {
                    final DialogBuilder b = new DialogBuilder(f.getContext());
                    DialogParams params = (DialogParams) b.params;
                    params.title = failedTitle;
                    // The raw message is shown unchanged under the generic failure title, with one
                    // confirm button and no listener.
                    params.message = msg;
                    b.setPositiveButton(f.getStringRes(R.string.dialog_btn_confirm), null);
                    InviteDialog d2 = b.create();
                    d2.show();
                    f.styleDialogButtons(d2);
                }
                return;
            }
            case 4: {
                MemberUpdater mu = (MemberUpdater) target;
                String newCode = (String) payload;
                // Sets the team code text on the holder's binding; because it touches a view, this
                // mode must run on the main thread.
                mu.holder.binding.teamCodeText.setText(newCode);
                return;
            }
            case 5: {
                HistoryCallback hc = (HistoryCallback) target;
                List result = (List) payload;
                // The list goes to the fragment unchanged for rendering.
                hc.fragment.renderUploadHistory(result);
                return;
            }
            case 6: {
                SyncProgressCallback sc = (SyncProgressCallback) target;
                // The message becomes the single format argument of the clean-failed string.
                Object[] args = new Object[]{(String) payload};
                TeamFragment f = sc.fragment;
                f.dismissModernDialog();
                SnackbarHelper.show2(f.getContext(), f.getFormattedString(R.string.team_clean_failed, args), true, 1);
                return;
            }
            // Mode 7 turns the result map into a day picker. Without usable days it offers round
            // candidates instead, and without those it opens the start-round dialog.
            case 7: {
                DaysCallback dc = (DaysCallback) target;
                Map<String, Object> result = (Map<String, Object>) payload;
                TeamFragment f = (TeamFragment) dc.fragment;
                // Returns without doing anything when the fragment is detached or has no context,
                // since every step below needs the context.
                if (!f.isAdded() || f.getContext() == null) return;
                Object daysObj = result.get("days");
                ArrayList<Map<String, Object>> days = null;
                if (daysObj instanceof List) {
                    List<?> rawDays = (List<?>) daysObj;
                    if (!rawDays.isEmpty()) {
                        days = new ArrayList<>();
                        for (Object o : rawDays) {
                            if (o instanceof Map) {
                                Map<String, Object> d2 = (Map<String, Object>) o;
                                Object dayObj = d2.get("day");
                                // An entry counts as a day only if it is a map whose day value is
                                // non-null with non-empty text; entries with day "" or no day key
                                // are dropped.
                                if (dayObj != null && !TextUtils.isEmpty(String.valueOf(dayObj))) {
                                    days.add(d2);
                                }
                            }
                        }
                        // A list whose entries were all dropped becomes null, so it takes the same
                        // fallback as a missing list.
                        if (days.isEmpty()) days = null;
                    }
                }
                if (days != null && !days.isEmpty()) {
                    if (f.getContext() == null) return;
                    android.view.View daySelector = android.view.LayoutInflater.from(f.getContext())
                            .inflate(R.layout.dialog_selection_options, null);
                    ((TextView) daySelector.findViewById(R.id.dialog_title)).setText(f.getStringRes(R.string.team_round_day_title));
                    final android.widget.LinearLayout optionsContainer = daySelector.findViewById(R.id.options_container);
                    // A 15sp secondary-colored message line with 12dp bottom padding sits above
                    // the options, in the same container.
                    TextView msgTv = new TextView(f.getContext());
                    msgTv.setText(f.getStringRes(R.string.team_round_day_message));
                    msgTv.setTextColor(f.getContext().getColor(R.color.text_secondary));
                    msgTv.setTextSize(15.0f);
                    msgTv.setPadding(0, 0, 0, f.dpToPx(12.0f));
                    optionsContainer.addView(msgTv);
                    // The one-element array lets every option listener reach the dialog, even
                    // though the dialog is created only after all the listeners.
                    final InviteDialog[] holder2 = new InviteDialog[1];
                    for (Map<String, Object> di : days) {
                        String day = String.valueOf(di.get("day"));
                        String timeText = "";
                        Object timeObj = di.get("latestTimeOnly");
                        // latestTimeOnly is preferred and latestTimeText is used when it is null;
                        // if both are missing, the shown time is the text "null".
                        if (timeObj == null) timeObj = di.get("latestTimeText");
                        timeText = String.valueOf(timeObj);
                        final String safeDay = day;
                        String opt = f.getFormattedString(R.string.team_round_day_option_fmt,
                                safeDay, (int) TeamFragment.toLongValue(di.get("recordCount")), timeText);
                        View dayOption = android.view.LayoutInflater.from(f.getContext()).inflate(R.layout.item_selection_option, optionsContainer, false);
                        TextView iconTv2 = dayOption.findViewById(R.id.option_icon);
                        TextView optTv2 = dayOption.findViewById(R.id.option_text);
                        iconTv2.setText("");
                        optTv2.setText(opt);
                        dayOption.setOnClickListener(new ActionClickListener2(f, holder2, safeDay, (byte) 7));
                        optionsContainer.addView(dayOption);
                    }
                    DialogBuilder builder = new DialogBuilder(f.getContext(), R.style.ModernDialog);
                    builder.setView(daySelector);
                    builder.setNegativeButton(f.getStringRes(R.string.dialog_btn_cancel), null);
                    InviteDialog d3 = builder.create();
                    // The dialog is stored in the holder before show(), so it is already set by
                    // the time any option can be clicked.
                    holder2[0] = d3;
                    DialogHelper.applyStyle(d3);
                    d3.show();
                    f.limitScrollHeight(daySelector, days.size());
                    f.styleDialogButtons(d3);
                } else {
                    // Candidates are taken from the same result map: none at all opens the
                    // start-round dialog, and any found are offered as round-cut options.
                    ArrayList<Map<String, Object>> roundCandidates = TeamFragment.extractCandidates(result);
                    if (roundCandidates == null || roundCandidates.isEmpty()) {
                        f.showStartRoundDialog();
                    } else {
                        ArrayList<Map<String, Object>> originalRoundSorted = roundCandidates;
                        f.showRoundCutOptions("", originalRoundSorted);
                    }
                }
                return;
            }
            case 8: {
                CameraHolder ch = (CameraHolder) target;
                CameraConfig cfg = (CameraConfig) payload;
                // Camera and session are cleared only when the camera being closed is still the
                // current one. A late callback for an older camera therefore leaves a newer one in
                // place.
                if (ch.camera != null && ch.camera == cfg) {
                    ch.camera = null;
                    ch.session = null;
                }
                DispatchTask task = ch.task;
                // The pending task is released and dropped whether or not the camera matched.
                if (task != null) {
                    task.releaseSession();
                    ch.task = null;
                }
                return;
            }
            case 9: {
                StateHolder sh1 = (StateHolder) target;
                StateHolder sh2 = (StateHolder) payload;
                // Clears the target's scope first and then the payload's, each with a null second
                // argument.
                PreferenceHelper.clear((j22) sh1.scope, null);
                PreferenceHelper.clear((j22) sh2.scope, null);
                return;
            }
            case 10: {
                PendingLoadTask plt = (PendingLoadTask) target;
                CountDownLatch latch = (CountDownLatch) payload;
                // countDown sits in finally, so a thread waiting on the latch is released even if
                // the task throws; the exception still propagates after the count.
                try {
                    plt.run();
                } finally {
                    latch.countDown();
                }
                return;
            }
            case 11: {
                TeamDao capture = (TeamDao) target;
                nv6 request = (nv6) payload;
                // The DAO's listener is cast to CaptureListener at call time and receives the
                // request together with the fixed value 3.
                Object listener = capture.listener;
                ((CaptureListener) listener).enqueue(request, 3);
                return;
            }
            case 12: {
                // Runs the task, then always releases
                Runnable r12 = (Runnable) target;
                Releasable rel = (Releasable) payload;
                try {
                    r12.run();
                } finally {
                    rel.release();
                }
                return;
            }
            case 13: {
                ExecutorHolder eh = (ExecutorHolder) target;
                Runnable task = (Runnable) payload;
                ThreadLocal flag = eh.flag;
                // Marks the current thread only while the task runs. remove() in finally stops the
                // mark from leaking into later work on the same pooled thread, even when the task
                // throws.
                flag.set(Boolean.TRUE);
                try {
                    task.run();
                } finally {
                    flag.remove();
                }
                return;
            }
            case 14: {
                // Dismiss the dialog, confirm the import and reload the records
                ViewBatchesActivity act = (ViewBatchesActivity) target;
                AlertDialog dialog = (AlertDialog) payload;
                int none = ViewBatchesActivity.NONE;
                dialog.dismiss();
                SnackbarHelper.showShort(act, act.getString(R.string.batches_import_success));
                // The reload runs RecordsLoadTask mode 2 with an empty argument array.
                new RecordsLoadTask(act, (byte) 2).execute(new Void[0]);
                return;
            }
            case 15: {
                TagUpdater tu = (TagUpdater) target;
                View[] viewsToAdd = (View[]) payload;
                // A key of -1 skips that step; otherwise every view in the array is tagged with
                // the current System.nanoTime() under tagKey.
                if (tu.tagKey != -1) {
                    for (View v : viewsToAdd) {
                        v.setTag(tu.tagKey, Long.valueOf(System.nanoTime()));
                    }
                }
                // Clearing runs after tagging, so if both keys are equal the tag ends up null.
                if (tu.clearKey != -1) {
                    for (View v : viewsToAdd) {
                        v.setTag(tu.clearKey, (Object) null);
                    }
                }
                return;
            }
            case 16: {
                // Dismiss the dialog and report the expired session
                WebLoginScannerActivity act2 = (WebLoginScannerActivity) target;
                InviteDialog sessionDialog = (InviteDialog) payload;
                int resultNone = android.app.Activity.RESULT_CANCELED;
                sessionDialog.dismiss();
                // The pending-login flag is cleared before scanning restarts.
                act2.loginPending = false;
                SnackbarHelper.showShort(act2, act2.getString(R.string.web_login_session_expired));
                act2.startScan();
                return;
            }
            default: {
                LifecycleRegistration lr = (LifecycleRegistration) target;
                LifecycleHandle ld = (LifecycleHandle) payload;
                // Runs only when the registration is not yet attached. The handle is stored on it
                // before attach() is called, so the handle is already set during attach.
                if (!lr.attached) {
                    lr.handle = ld;
                    ld.attach(lr);
                }
                return;
            }
        }
    }
}
