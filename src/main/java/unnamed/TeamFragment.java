/*
 * Runs a team management screen. onCreateView inflates the layout, adds a security button, an event-log
 * button and an upload-history card to the info layout, then gets the DAOs and the shared
 * SyncScheduler and SyncTaskRegistry, and gives every clickable view a listener that differs only
 * by a byte tag. Database and cloud work goes through runInBackground or a manager's executor, and
 * results come back to the UI through mainHandler or runOnUiThread. Team identity lives in
 * currentTeamId and currentUserId and is copied into shared preferences; saveTeamSession writes
 * both, while clearTeamData and leaveTeamLocally erase them. The cloud sync button is a small
 * state machine: updateSyncButton records syncState, disables the button in busy states and
 * schedules a delayed reset after finishing states. onCreateView has to run before the other methods, since
 * they use the views, DAOs and scheduler references it sets.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.TeamInviteScannerActivity;
import com.example.hxhapp.WebLoginScannerActivity;
import com.example.hxhapp.parse.OfflineOperationQueue;
import com.example.hxhapp.parse.ParseManager;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.parse.SessionManager;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class TeamFragment extends androidx.fragment.app.Fragment {

    public static final int DEFAULT_REQUEST_FLAG = 0;
    public Button securityButton;
    public Button eventLogButton;
    public Button webLoginScanButton;
    public Button authenticatorButton;
    public TextView noTeamText;
    public View teamInfoLayout;
    public View uploadHistoryCard;
    public View uploadHistoryHeader;
    public ImageView uploadHistoryArrow;
    public LinearLayout uploadHistoryContent;
    public LinearLayout uploadHistoryList;
    public TextView uploadHistoryEmpty;
    /**
     * When false, renderUploadHistory collapses the history content after each redraw;
     * hideUploadHistory sets it back to false.
     */
    public boolean uploadHistoryExpanded = false;
    public InviteDialog activeDialog;
    public EditText nameInput;
    public EditText teamPasswordInput;
    public EditText unusedPasswordInput;
    public View inviteButton;
    public View cloudSyncDivider;
    public TextView hintText;
    /**
     * isJoinFormValid accepts a join with no typed invite code while this or pendingTeamCode is
     * set; a set pendingTeamCode also lets the password be empty.
     */
    public String pendingTeamName;
    public String pendingTeamCode;
    public View memberSectionHeader;
    public View memberListContainer;
    public ImageView memberExpandIcon;
    public TextView memberCountText;
    /**
     * onCreateView resets this to false on every view creation, so the member list always starts collapsed
     * with its icon unrotated.
     */
    public boolean memberListExpanded = false;
    /**
     * Holds the list last passed to renderUploadHistory. It is cleared and refilled on every call,
     * so it never mixes entries from two loads.
     */
    public final ArrayList<ParseSyncManager.BatchUploadTaskInfo> uploadHistoryItems = new ArrayList<>();

    public TextView teamNameText;
    public TextView teamCodeText;
    public TextView memberRoleText;
    public RecyclerView membersRecycler;
    public MembersAdapter membersAdapter;
    public Button createButton;
    public Button joinTeamButton;
    public Button leaveTeamButton;
    public Button inviteTeamButton;
    public Button lanSyncButton;
    public Button manageMembersButton;
    public Button notificationSettingsButton;
    public Button cloudSyncButton;
    public TextView cloudSyncStatusText;
    public CharSequence cloudSyncDefaultLabel;
    public Button adminLoginButton;
    public TeamDao teamDao;
    public Flow memberDao;
    public ProductBatchDao taskDao;
    /**
     * Null or empty means the user has no team, and many methods return early in that case.
     * saveTeamSession sets it; clearTeamData and leaveTeamLocally reset it to null.
     */
    public String currentTeamId;
    /**
     * Filled by ensureUserId from preferences, the auth manager or a generated temporary id;
     * getCurrentUserId falls back to preferences while it is empty.
     */
    public String currentUserId;
    public EnhancedAuthManager identityManager;
    /**
     * The state last passed to updateSyncButton. 1 is the idle state that shows the remembered
     * default label; 2 to 5 disable the button.
     */
    public int syncState = 1;
    /**
     * The single pending delayed reset of the sync button. Every place that schedules or cancels
     * it first removes the old one from mainHandler, so at most one is queued at a time.
     */
    public TeamActionRunnable refreshRunnable;

    public ToastHelper toastHelper;
    public SyncScheduler syncScheduler;
    public SyncTaskRegistry syncTaskRegistry;

    /**
     * The non-cancelable dialog from showLoadingDialog; updateLoadingMessage and
     * dismissLoadingDialog act on this reference only.
     */
    public InviteDialog loadingDialog;

    /**
     * The cancelable dialog from showProgressDialog. Dismissing it sets this to null, so later
     * calls to updateDialogMessage do nothing.
     */
    public InviteDialog modernLoadingDialog;

    public InviteDialog pendingDialog;

    /**
     * createTeam clears this pair at the start and fills it in on failure, so callers read them
     * right after a false return.
     */
    public String lastErrorMessage;
    public boolean lastErrorRetryable;

    public Button createTeamButton;
    public Button confirmButton;
    public Button retryButton;

    /**
     * Bound to the main looper, so delayed button resets run on the UI thread whichever thread
     * posts them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Views and state that helper classes use under their own names; onCreateView points the
    // view names at the views of the layout.
    public View joinPanel;
    public View teamPanel;
    public View adminPanel;
    public Button joinButton;
    public Button membersButton;
    public Button roundsButton;
    public Button settingsButton;
    public Button syncButton;
    public Button leaveButton;
    public TextView roleText;
    public TextView syncHeaderText;
    public String teamId;
    public String pendingMemberName;
    public InviteDialog unusedDialog;
    public Button unusedButtonTwo;
    public Button unusedButtonThree;

    /**
     * Runs the task on the shared BackgroundExecutor. If getting the executor or submitting the
     * task throws, the task runs on a new plain thread instead, so it still runs exactly once.
     */
    public static void runInBackground(Runnable task) {
        try {
            BackgroundExecutor.getInstance().execute(task);
        } catch (Exception e) {
            new Thread(task).start();
        }
    }

    /**
     * Numbers are cut with longValue, so 3.9 gives 3. Everything else goes through String.valueOf:
     * "42" gives 42, while null (which becomes "null") and "12a" both give 0.
     */
    public static long toLongValue(Object obj) {
        if (obj instanceof Number) return ((Number) obj).longValue();
        try {
            return Long.parseLong(String.valueOf(obj));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /**
     * Calls the superclass, then hands a TeamActionRunnable built with tag 6 to runInBackground; nothing here
     * waits for it.
     */
    @Override
    public final void onPause() {
        super.onPause();
        runInBackground(new TeamActionRunnable(this, (byte) 6));
    }

    /**
     * Calls the superclass, starts TeamActionRunnable tag 7 in the background, queues a debounced team status
     * refresh, resumes a stored cloud migration if one is pending, and then brings the sync button
     * in line with the sync manager.
     */
    @Override
    public final void onResume() {
        super.onResume();
        runInBackground(new TeamActionRunnable(this, (byte) 7));

        scheduleTeamStatusRefresh();

        // 检查是否有待执行的个人云项目迁移任务
        if (i() != null) {
            // The migration SyncTask starts only when both the pending team and the pending user
            // are stored; if either key is empty, nothing starts.
            SharedPreferences prefs = PreferencesHelper.getPreferences(i());
            String pendingMigrationTeam = prefs.getString("personal_cloud_migration_pending_team", "");
            String pendingMigrationUser = prefs.getString("personal_cloud_migration_pending_user", "");
            if (!TextUtils.isEmpty(pendingMigrationTeam) && !TextUtils.isEmpty(pendingMigrationUser)) {
                runInBackground(new SyncTask(prefs, pendingMigrationTeam, pendingMigrationUser));
            }
        }

        ParseSyncManager syncManager = ParseSyncManager.getInstance(i());
        // 先清理过期的同步任务；仍在同步时按钮保持同步中状态
        if (syncManager != null) {
            syncManager.expireStaleSync();
            // While the manager still reports a sync, the button is forced to state 4 with the
            // running message. The early return keeps the idle reset below from overwriting it.
            if (syncManager.syncing) {
                updateSyncButton(4, n(R.string.team_sync_task_running));
                return;
            }
        }
        // States 3, 4 and 5 left over from a sync the manager no longer runs are set back to idle.
        // State 2 is not in this list, so a button left in state 2 keeps its label here.
        if (syncState == 4 ||
                syncState == 3 ||
                syncState == 5) {
            updateSyncButton(1, null);
        }
    }

    /**
     * Calls the superclass and removes any queued button reset, so it cannot fire later against this screen. The
     * field is nulled, so the next scheduleSyncButtonReset starts with nothing to remove.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
            refreshRunnable = null;
        }
    }

    /**
     * Calls the superclass and clears the state of the three helpers. SyncScheduler and SyncTaskRegistry are
     * process-wide instances created in onCreateView, so this also affects anything else holding them. Each
     * helper is cleared in its own try block, so a failure in one does not skip the others.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            // 清理 ToastHelper
            ToastHelper toastHelper = this.toastHelper;
            // Cancels the toast on screen, drops the recent-message map and resets the counter, so
            // the next message starts from an empty history.
            if (toastHelper != null) {
                try {
                    Toast currentToast = (Toast) toastHelper.currentToast;
                    if (currentToast != null) {
                        currentToast.cancel();
                        toastHelper.currentToast = null;
                    }
                    ((ConcurrentHashMap) toastHelper.recentMessages).clear();
                    toastHelper.count = 0;
                } catch (Exception e) {
                    // ignore
                }
            }
            // 清理 SyncScheduler
            SyncScheduler syncScheduler = this.syncScheduler;
            if (syncScheduler != null) {
                try {
                    // Every pending runnable is removed from the scheduler's handler before the
                    // map is cleared; otherwise they would still run after their entries were
                    // gone.
                    ConcurrentHashMap pendingTasks = (ConcurrentHashMap) syncScheduler.pendingTasks;
                    try {
                        for (Runnable runnable : (Collection<Runnable>) pendingTasks.values()) {
                            ((Handler) syncScheduler.handler).removeCallbacks(runnable);
                        }
                        pendingTasks.clear();
                    } catch (Exception e) {
                        // ignore
                    }
                    ((ConcurrentHashMap) syncScheduler.lastRunTimes).clear();
                } catch (Exception e) {
                    // ignore
                }
            }
            // 清理 SyncTaskRegistry
            SyncTaskRegistry syncTaskRegistry = this.syncTaskRegistry;
            if (syncTaskRegistry != null) {
                try {
                    // Iterating a ConcurrentHashMap key set does not throw
                    // ConcurrentModificationException even if cancel changes the map during the
                    // loop. Results and the task counter are reset only after every key has been
                    // visited.
                    for (Iterator iterator = ((ConcurrentHashMap) syncTaskRegistry.activeTasks).keySet().iterator();
                            iterator.hasNext();) {
                        String taskKey = (String) iterator.next();
                        syncTaskRegistry.cancel(taskKey);
                    }
                } catch (Exception e) {
                    // ignore
                }
                ((ConcurrentHashMap) syncTaskRegistry.taskResults).clear();
                ((AtomicInteger) syncTaskRegistry.taskCounter).set(0);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds positive
     * values to the nearest pixel: 56 dp at density 2.75 gives 154.5, then 154; 1 dp at 1.5 gives
     * 2.0, then 2.
     */
    public final int dpToPx(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Full width and wrapped height. The top margin is always 0 because dpToPx(0) truncates 0.5 to
     * 0; only the bottom spacing is converted from dp.
     */
    public final LinearLayout.LayoutParams buildItemLayoutParams(int bottomSpacingDp) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, dpToPx(0.0f), 0, dpToPx(bottomSpacingDp));
        return params;
    }

    /**
     * Returns null, not an empty list, when "candidates" is missing, is not a List, is empty, or
     * holds no Map. Other elements are dropped without notice: [map, "x", map] gives two entries.
     * The cast does not check key or value types.
     */
    public static ArrayList<Map<String, Object>> extractCandidates(Map<String, Object> result) {
        Object candidatesObj = result.get("candidates");
        if (!(candidatesObj instanceof List)) return null;
        List<?> raw = (List<?>) candidatesObj;
        if (raw.isEmpty()) return null;
        ArrayList<Map<String, Object>> filtered = new ArrayList<>();
        for (Object item : raw) {
            if (item instanceof Map) {
                filtered.add((Map<String, Object>) item);
            }
        }
        return filtered.isEmpty() ? null : filtered;
    }

    // =====================================================================
    // 公共静态工具方法
    // =====================================================================
    public static boolean isValidNameLength(String s) {
        // Inclusive range 2 to 60, counted in UTF-16 chars: "A" fails, "AB" passes. A null
        // argument throws, so callers pass text that is already normalised.
        return s.length() >= 2 && s.length() <= 60;
    }

    /**
     * Length must be 8 to 16 inclusive, with at least one upper-case and one lower-case letter;
     * digits and symbols are allowed but not required. "abcdefgH" passes, "abcdefgh" fails, "Abc"
     * fails on length. The loop returns as soon as both letter kinds are seen.
     */
    public static boolean isValidPassword(String s) {
        if (s.length() < 8 || s.length() > 16) return false;
        boolean hasUpper = false, hasLower = false;
        for (char c : s.toCharArray()) {
            if (Character.isUpperCase(c)) hasUpper = true;
            else if (Character.isLowerCase(c)) hasLower = true;
            if (hasUpper && hasLower) return true;
        }
        return false;
    }

    // =====================================================================
    // 其他公共静态工具方法
    // =====================================================================
    public static String deviceIdentifier() {
        // Every run of whitespace in the model name becomes one underscore, so "Pixel 7 Pro" gives
        // "android_app_Pixel_7_Pro". The prefix means the result is never blank.
        return "android_app_" + Build.MODEL.replaceAll("\\s+", "_");
    }

    public final String orDefaultPasswordText(String value) {
        // Used for every field of the security text, not only passwords: a null or empty value is
        // shown as the unset string.
        return TextUtils.isEmpty(value) ? n(R.string.team_security_password_unset) : value;
    }

    public static boolean isCancelText(String text) {
        if (TextUtils.isEmpty(text)) return false;
        // The fixed literal is matched case-sensitively on the original text, while "cancel" is
        // matched on the text lower-cased in the default locale, so "Cancelled" matches. Null or
        // empty text never counts as cancel.
        String lower = text.toLowerCase(Locale.getDefault());
        return text.contains("\u53d6\u6d88") || lower.contains("cancel");
    }

    public final String getCurrentUserId() {
        // Prefers the field. Otherwise it reads "user_id" from preferences without writing it
        // back, and returns "" when i() is null.
        if (!TextUtils.isEmpty(currentUserId)) {
            return currentUserId;
        }
        if (i() == null) return "";
        SharedPreferences prefs = PreferencesHelper.getPreferences(i());
        return prefs.getString("user_id", "");
    }

    public static String getStringFromMap(String key, Map<String, Object> map) {
        // A null map, a missing key and a null value all give "". Other values go through
        // String.valueOf, so 5 gives "5".
        if (map == null || !map.containsKey(key) || map.get(key) == null) return "";
        return String.valueOf(map.get(key));
    }

    public static long getLongFromMap(String key, Map<String, Object> map) {
        // Same parsing as toLongValue but keyed: a null map or value gives 0, a Number is
        // truncated, and unparsable text gives 0.
        if (map == null || map.get(key) == null) return 0;
        Object value = map.get(key);
        if (value instanceof Number) return ((Number) value).longValue();
        try {
            return Long.parseLong(String.valueOf(value));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Views are found first, then the programmatic buttons and history card are inserted by
     * position relative to views from the layout, then the data sources and listeners are
     * attached. The listeners use the button fields, so they come last.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_team, container, false);

        teamNameText = (TextView) root.findViewById(R.id.team_name);
        teamCodeText = (TextView) root.findViewById(R.id.team_code);
        memberRoleText = (TextView) root.findViewById(R.id.member_role);
        membersRecycler = (RecyclerView) root.findViewById(R.id.team_members_recycler);
        createButton = (Button) root.findViewById(R.id.create_team_button);
        joinTeamButton = (Button) root.findViewById(R.id.join_team_button);
        leaveTeamButton = (Button) root.findViewById(R.id.leave_team_button);
        inviteTeamButton = (Button) root.findViewById(R.id.invite_button);
        lanSyncButton = (Button) root.findViewById(R.id.lan_sync_button);
        manageMembersButton = (Button) root.findViewById(R.id.manage_members_button);
        notificationSettingsButton = (Button) root.findViewById(R.id.team_notification_settings_button);
        noTeamText = (TextView) root.findViewById(R.id.no_team_text);
        teamInfoLayout = root.findViewById(R.id.team_info_layout);
        joinPanel = noTeamText;
        teamPanel = teamInfoLayout;
        joinButton = joinTeamButton;
        membersButton = manageMembersButton;
        roundsButton = lanSyncButton;
        settingsButton = notificationSettingsButton;
        leaveButton = leaveTeamButton;
        roleText = memberRoleText;

        // The extra buttons and the history card are built only when the info layout is a
        // LinearLayout; otherwise securityButton, eventLogButton and the upload history fields
        // stay null.
        if (teamInfoLayout instanceof LinearLayout) {
            LinearLayout infoLayout = (LinearLayout) teamInfoLayout;
            Context securityContext = root.getContext();
            Button security = new Button(securityContext);
            security.setText(n(R.string.team_security_button));
            security.setTextColor(securityContext.getColor(R.color.button_primary_text));
            security.setBackgroundTintList(ColorStateList.valueOf(securityContext.getColor(R.color.status_normal)));
            security.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams securityParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(56.0f));
            securityParams.setMargins(0, 0, 0, dpToPx(16.0f));
            security.setLayoutParams(securityParams);
            securityButton = security;
            // indexOfChild returns -1 when the view is not a direct child; the fallback then
            // appends the security button at the end of the layout.
            int securityIndex = infoLayout.indexOfChild(notificationSettingsButton);
            if (securityIndex < 0) securityIndex = infoLayout.getChildCount();
            infoLayout.addView(securityButton, securityIndex);

            // 添加"事件清单"按钮到安全按钮下方
            Context eventLogContext = root.getContext();
            Button eventLog = new Button(eventLogContext);
            eventLog.setText(n(R.string.event_log_title));
            eventLog.setTextColor(eventLogContext.getColor(R.color.button_primary_text));
            eventLog.setBackgroundTintList(ColorStateList.valueOf(eventLogContext.getColor(R.color.status_normal)));
            eventLog.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams eventLogParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(56.0f));
            eventLogParams.setMargins(0, 0, 0, dpToPx(16.0f));
            eventLog.setLayoutParams(eventLogParams);
            eventLogButton = eventLog;
            adminPanel = securityButton;
            int eventLogIndex = infoLayout.indexOfChild(securityButton);
            if (eventLogIndex < 0) eventLogIndex = infoLayout.getChildCount();
            // Adding one to the security button's index places the event-log button directly below
            // it.
            infoLayout.addView(eventLogButton, eventLogIndex + 1);

            // Inflated against infoLayout so it gets LinearLayout parameters, but not attached
            // (false), because it is then inserted by hand in front of lanSyncButton.
            View historyCard = LayoutInflater.from(i()).inflate(R.layout.view_upload_history,
                    infoLayout, false);
            uploadHistoryCard = historyCard.findViewById(R.id.upload_history_card);
            uploadHistoryHeader = historyCard.findViewById(R.id.upload_history_header);
            uploadHistoryArrow = historyCard.findViewById(R.id.upload_history_arrow);
            uploadHistoryContent = historyCard.findViewById(R.id.upload_history_content);
            uploadHistoryList = historyCard.findViewById(R.id.upload_history_list);
            uploadHistoryEmpty = historyCard.findViewById(R.id.upload_history_empty);
            if (uploadHistoryHeader != null) {
                // The history header toggles through the listener with tag 1;
                // uploadHistoryExpanded records the current state.
                uploadHistoryHeader.setOnClickListener(new TeamSettingsClickListener(this, (byte) 1));
            }
            int lanIndex = infoLayout.indexOfChild(lanSyncButton);
            if (lanIndex < 0) lanIndex = infoLayout.getChildCount();
            infoLayout.addView(historyCard, lanIndex);
        }
        cloudSyncButton = (Button) root.findViewById(R.id.cloud_sync_button);
        cloudSyncStatusText = (TextView) root.findViewById(R.id.cloud_sync_status_text);
        syncButton = cloudSyncButton;
        // The label from the layout is kept as the idle text for state 1, with a string resource
        // as fallback when the button is missing. The updateSyncButton(1, null) call then draws
        // the idle state and the last-sync line.
        cloudSyncDefaultLabel = cloudSyncButton != null ? cloudSyncButton.getText() : n(R.string.team_sync_button_default);
        updateSyncButton(1, null);

        adminLoginButton = (Button) root.findViewById(R.id.admin_login_button);
        webLoginScanButton = (Button) root.findViewById(R.id.web_login_scan_button);
        authenticatorButton = (Button) root.findViewById(R.id.authenticator_button);
        memberSectionHeader = root.findViewById(R.id.member_section_header);
        memberListContainer = root.findViewById(R.id.member_list_container);
        memberExpandIcon = (ImageView) root.findViewById(R.id.member_expand_icon);
        memberCountText = (TextView) root.findViewById(R.id.member_count_text);
        memberListExpanded = false;
        if (memberListContainer != null) {
            memberListContainer.setVisibility(View.GONE);
        }
        if (memberExpandIcon != null) {
            memberExpandIcon.setRotation(0f);
        }

        AppDatabase db = AppDatabase.getInstance(i());
        teamDao = db.teamDao();
        memberDao = db.teamMemberDao();
        identityManager = EnhancedAuthManager.getInstance(i());
        // ensureUserId may call identityManager, so it runs only after the manager is obtained.
        ensureUserId();
        taskDao = db.productBatchDao();

        toastHelper = ToastHelper.getInstance();
        SyncScheduler scheduler;
        // Creates the shared scheduler lazily under the class lock, so two screens built at once
        // get the same instance; the registry below uses the same pattern.
        synchronized (SyncScheduler.class) {
            scheduler = SyncScheduler.instance;
            if (scheduler == null) {
                scheduler = new SyncScheduler((byte) 0);
                SyncScheduler.instance = scheduler;
            }
        }
        syncScheduler = scheduler;
        SyncTaskRegistry registry;
        synchronized (SyncTaskRegistry.class) {
            registry = SyncTaskRegistry.instance;
            if (registry == null) {
                registry = new SyncTaskRegistry((byte) 0);
                SyncTaskRegistry.instance = registry;
            }
        }
        syncTaskRegistry = registry;

        ensureUserId();

        // The adapter is attached before refreshMembers, so the background member load has an
        // adapter to fill.
        membersRecycler.setLayoutManager(new LinearLayoutManager(i()));
        membersAdapter = new MembersAdapter(this);
        membersRecycler.setAdapter(membersAdapter);

        refreshMembers();

        // All of these listeners share one class and differ only by the byte tag passed in, so a
        // new button needs a tag not already used here.
        createButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 8));
        joinTeamButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 9));
        leaveTeamButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 10));
        inviteTeamButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 11));
        memberRoleText.setOnClickListener(new TeamSettingsClickListener(this, (byte) 12));

        adminLoginButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 13));
        webLoginScanButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 14));

        authenticatorButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 15));
        manageMembersButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 16));
        notificationSettingsButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 2));
        securityButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 3));
        eventLogButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 4));

        memberSectionHeader.setOnClickListener(new TeamSettingsClickListener(this, (byte) 5));
        lanSyncButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 6));

        cloudSyncButton.setOnClickListener(new TeamSettingsClickListener(this, (byte) 7));

        // Besides its click listener, the sync button gets a long-click listener (tag 0), as does
        // the team code text (tag 1).
        cloudSyncButton.setOnLongClickListener(new LongClickListener(this, (byte) 0));

        teamCodeText.setOnLongClickListener(new LongClickListener(this, (byte) 1));

        return root;
    }

    /**
     * Adopts unassigned local batches into the team and collapses duplicates, then applies the
     * result in one transaction. Batches tagged with another team are skipped. An adopted batch
     * loses its object id and gets version 0. The return value counts only adopted batches, not
     * merges. Null or empty team id, or no local batches, gives 0 and touches nothing.
     */
    public final int mergeLocalTeamRecords(String teamId) {
        if (TextUtils.isEmpty(teamId)) return 0;

        List<ProductBatch> localEntries = taskDao.getAll();
        if (localEntries == null || localEntries.isEmpty()) return 0;

        int reassigned = 0;

        LinkedHashMap<String, ProductBatch> dedupedEntries = new LinkedHashMap<>();
        HashSet<Long> obsoleteLocalIds = new HashSet<>();

        for (ProductBatch entry : localEntries) {
            if (entry == null) continue;

            String entryTeamId = entry.getTeamId();
            if (!TextUtils.isEmpty(entryTeamId) && !teamId.equals(entryTeamId)) {
                continue;
            }

            // Example: three untagged batches A, B and C, where A and C share a key, give a return
            // value of 3.
            if (TextUtils.isEmpty(entryTeamId)) {
                entry.setTeamId(teamId);
                entry.setObjectId(null);
                entry.setVersion(0L);
                reassigned++;
            }

            String dedupKey = ProductBatchMerger.buildDedupKey(entry, teamId);
            // Batches with no merge key get a key built from their local id, so two such batches
            // never merge unless they share a local id.
            if (TextUtils.isEmpty(dedupKey)) {
                dedupKey = "UNKEYED_" + entry.getLocalId();
            }

            ProductBatch existing = dedupedEntries.get(dedupKey);
            if (existing == null) {
                dedupedEntries.put(dedupKey, entry);
                continue;
            }

            // Whichever object the merger returns takes the key. The other batch's local id goes
            // into obsoleteLocalIds if it is positive; an unsaved id of 0 or less is never marked.
            ProductBatch merged = ProductBatchMerger.mergeEntries(existing, entry);
            merged.setTeamId(teamId);

            // If the merger kept the existing batch, the newcomer's local id becomes obsolete;
            // otherwise the older stored entry's id is dropped. For A and C above, with a new
            // merged object, obsoleteLocalIds is {A's id} and the map holds two keys.
            if (merged == existing) {
                if (entry.getLocalId() > 0L) {
                    obsoleteLocalIds.add(entry.getLocalId());
                }
            } else {
                if (existing.getLocalId() > 0L) {
                    obsoleteLocalIds.add(existing.getLocalId());
                }
                dedupedEntries.put(dedupKey, merged);
            }
        }

        // The deletions of obsolete ids and the writes of the deduped entries run inside one
        // database transaction through BackgroundTask tag 18.
        AppDatabase.getInstance(i()).runInTransaction(new SensorSupplier(new BackgroundTask(this, obsoleteLocalIds, dedupedEntries, teamId, (byte) 18), (byte) 16));

        return reassigned;
    }

    /**
     * Records a newly created team locally. It checks its inputs, writes the team in a
     * transaction, moves batches to the new team, then updates the fields and preferences. It
     * returns null when i() is null or either cloud id is blank. Otherwise it returns what
     * TeamSaveTask put into teamHolder.
     */
    public final Team saveTeamSession(String previousTeamId, String previousUserId, String teamId, String userId, String teamName, String adminName, String teamPassword, String adminPassword, String adminDisplayName) {
        if (i() == null) {
            Logger.warn("\u4e0a\u4e0b\u6587\u4e0d\u53ef\u7528");
            return null;
        }
        if (teamId == null || teamId.trim().isEmpty()) {
            Logger.error("\u7f3a\u5c11\u4e91\u7aef\u56e2\u961fID");
            return null;
        }
        if (userId == null || userId.trim().isEmpty()) {
            Logger.error("\u7f3a\u5c11\u4e91\u7aef\u7528\u6237ID");
            return null;
        }

        // Manager name order: the trimmed adminName, then the name stored on the previous team's
        // record, then "". findById runs twice for the previous team.
        final String managerName = (adminName != null && !adminName.trim().isEmpty())
                ? adminName.trim()
                : ((previousTeamId != null && !previousTeamId.trim().isEmpty()
                && teamDao.findById(previousTeamId) != null)
                ? teamDao.findById(previousTeamId).getName()
                : "");
        // A blank display name falls back to a fixed literal. The same literal is stored as the
        // role below and compared against member roles in applyTeamInfo.
        final String currentDisplayName = (adminDisplayName != null && !adminDisplayName.trim().isEmpty())
                ? adminDisplayName.trim() : "\u7ba1\u7406\u5458";

        final Team[] teamHolder = new Team[1];
        // TeamSaveTask receives both old and new ids and fills teamHolder[0]; runInTransaction
        // makes its database changes land together.
        AppDatabase.getInstance(i()).runInTransaction(new SensorSupplier(new TeamSaveTask(this, teamId, previousTeamId, teamName, managerName, userId, teamPassword, adminPassword, previousUserId, currentDisplayName, teamHolder), (byte) 16));

        List<ProductBatch> allTasks = taskDao.getAll();
        String reassignedFromTeamId = previousTeamId;
        // With no previous team id, the first batch tagged with a team other than the new one
        // decides which team's batches move. Example: batches tagged "", "T1" and "T2" with new
        // team "T9": source is "T1", so the "" and "T1" batches move and "T2" stays.
        if ((reassignedFromTeamId == null || reassignedFromTeamId.trim().isEmpty())
                && !allTasks.isEmpty()) {
            for (ProductBatch task : allTasks) {
                String fromTeamId = task.getTeamId();
                if (fromTeamId != null && !fromTeamId.isEmpty() && !fromTeamId.equals(teamId)) {
                    reassignedFromTeamId = fromTeamId;
                    break;
                }
            }
        }

        // Each moved batch is saved with its own update, outside the transaction above.
        for (ProductBatch task : allTasks) {
            String taskTeamId = task.getTeamId();
            boolean needReassign = taskTeamId == null || taskTeamId.isEmpty();
            if (!needReassign && reassignedFromTeamId != null && !reassignedFromTeamId.trim().isEmpty()) {
                needReassign = reassignedFromTeamId.equals(taskTeamId);
            }
            if (needReassign) {
                task.setTeamId(teamId);
                taskDao.update(task);
            }
        }

        // The fields are set only after the team and batches are written, so a concurrent reader
        // never sees the new id without its rows.
        currentUserId = userId;
        currentTeamId = teamId;

        SharedPreferences prefs = PreferencesHelper.getPreferences(i());
        // apply writes in the background. The role and is_admin are always set to admin values,
        // since only a creator comes through here.
        prefs.edit()
                .putString("user_id", userId)
                .putString("user_name", currentDisplayName)
                .putString("current_team_id", teamId)
                .putString("current_team_name", teamName)
                .putString("current_user_role", "\u7ba1\u7406\u5458")
                .putBoolean("is_admin", true)
                .apply();

        return teamHolder[0];
    }

    /**
     * Prefers a code from ParseManager. Any exception, or a reply without "inviteCode", falls back
     * to eight random characters: one lower-case letter, one digit and six from the full set, then
     * shuffled.
     */
    public static String generateInviteCode() {
        try {
            ParseManager pm = ParseManager.getInstance();
            JSONObject config = pm.generateSafeInviteCode();
            if (config.has("inviteCode")) {
                return config.getString("inviteCode");
            }
        } catch (Exception e) {
            // ignore
        }

        // The sets leave out i, l, o, I, O, 0 and 1, and the first two characters guarantee at
        // least one lower-case letter and one digit.
        StringBuilder code = new StringBuilder();
        Random random = new SecureRandom();
        String lowercase = LOWERCASE_CHARS;
        code.append(lowercase.charAt(random.nextInt(lowercase.length())));
        String numerics = SAFE_CHARS_NUMERIC;
        code.append(numerics.charAt(random.nextInt(numerics.length())));
        String allValid = ALL_VALID_CHARS;
        for (int i = 2; i < 8; i++) {
            int index = random.nextInt(allValid.length());
            code.append(allValid.charAt(index));
        }

        // 打乱字符顺序
        char[] codeChars = code.toString().toCharArray();
        // Fisher-Yates shuffle: for positions 7 down to 1, swap with a random index from 0 to i,
        // so the guaranteed characters do not stay in the first two places.
        for (int i = codeChars.length - 1; i > 0; i--) {
            int j = random.nextInt(i + 1);
            char temp = codeChars[j];
            codeChars[j] = codeChars[i];
            codeChars[i] = temp;
        }

        return new String(codeChars);
    }

    /**
     * Builds SUFFIX_LENGTH characters from the full safe set with java.util.Random, so each call
     * gives 5 characters.
     */
    public static String generateRandomSuffix() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < SUFFIX_LENGTH; i++) {
            int index = random.nextInt(ALL_VALID_CHARS.length());
            sb.append(ALL_VALID_CHARS.charAt(index));
        }
        return sb.toString();
    }

    public final void refreshMembers() {
        // Runs TeamActionRunnable tag 11 in the background; onCreateView calls this after the adapter is
        // attached.
        runInBackground(new TeamActionRunnable(this, (byte) 11));
    }

    /**
     * Merges cloud team info into the local team row, the caller's member row and preferences,
     * then saves credentials again. Empty values from the map never overwrite stored ones. Does
     * nothing when the map is null or no team is current.
     */
    public final void applyTeamInfo(String userId, String teamPassword, String adminPassword, String adminName, Map<String, Object> rawResult) {
        if (rawResult == null || TextUtils.isEmpty(currentTeamId)) {
            return;
        }
        String name = getStringFromMap("teamName", rawResult);
        String inviteCode = getStringFromMap("inviteCode", rawResult);
        if (TextUtils.isEmpty(adminName)) {
            adminName = getStringFromMap("adminName", rawResult);
        }

        Team team = teamDao.findById(currentTeamId);
        if (team != null) {
            if (!TextUtils.isEmpty(name)) {
                team.setName(name);
            }
            if (!TextUtils.isEmpty(inviteCode)) {
                team.setInviteCode(inviteCode);
            }
            // A blank password argument is replaced by the stored one, so the credentials saved at
            // the end still carry both passwords.
            if (!TextUtils.isEmpty(teamPassword)) {
                team.setTeamPassword(teamPassword);
            } else {
                teamPassword = team.getTeamPassword();
            }
            if (!TextUtils.isEmpty(adminPassword)) {
                team.setAdminPassword(adminPassword);
            } else {
                adminPassword = team.getAdminPassword();
            }
            teamDao.update(team);
        }

        if (!TextUtils.isEmpty(adminName)) {
            TeamMember selfMember = memberDao.findMember(userId, currentTeamId);
            // Only a member whose role equals the fixed admin literal is renamed; other roles keep
            // their names.
            if (selfMember != null && "\u7ba1\u7406\u5458".equals(selfMember.getRole())) {
                selfMember.setName(adminName);
                memberDao.update(selfMember);
            }
        }

        if (i() != null) {
            SharedPreferences.Editor editor = PreferencesHelper.getPreferences(i()).edit();
            if (!TextUtils.isEmpty(name)) {
                editor.putString("current_team_name", name);
            }
            if (!TextUtils.isEmpty(adminName)) {
                editor.putString("user_name", adminName);
            }
            editor.apply();
        }

        // Credentials are saved only when both the team name and an admin password are known; a
        // null team password becomes "", and a blank admin name becomes the fixed literal.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(adminPassword)) {
            ParseManager.getInstance()
                    .saveCredentials(
                            name,
                            teamPassword != null ? teamPassword : "",
                            TextUtils.isEmpty(adminName) ? "\u7ba1\u7406\u5458" : adminName,
                            adminPassword != null ? adminPassword : "");
        }
    }

    /**
     * Shows a cancelable spinner dialog titled with the sync options string. Canceling goes to
     * SyncDialogCancelListener, and the negative button goes to TeamDialogClickListener tag 4.
     * Nothing is shown when f() is null or the fragment is being removed.
     */
    public final void showProgressDialog(String message) {
        if (f() == null || isRemoving()) return;
        AlertDialogBuilder builder = new AlertDialogBuilder(i(),
                R.style.ModernDialog);
        View dialogView = LayoutInflater.from(i()).inflate(R.layout.dialog_loading_modern, null);
        ProgressBar progressBar = dialogView.findViewById(R.id.loading_progress);
        TextView messageText = dialogView.findViewById(R.id.loading_message);
        TextView titleText = dialogView.findViewById(R.id.loading_title);
        if (titleText != null) {
            titleText.setText(n(R.string.team_sync_options_title));
        }
        if (messageText != null) {
            messageText.setText(message);
        }
        if (progressBar != null) {
            progressBar.setIndeterminate(true);
        }
        builder.setView(dialogView);
        ((DialogParams) builder.params).cancelable = true;
        builder.setNegativeButton(n(R.string.dialog_btn_cancel), new TeamDialogClickListener(this, (byte) 4));
        modernLoadingDialog = builder.create();
        modernLoadingDialog.setOnCancelListener(new SyncDialogCancelListener(this));
        modernLoadingDialog.show();
    }

    public final void updateDialogMessage(String message) {
        // Looks the message view up inside the dialog on each call; does nothing unless the dialog
        // exists and is showing.
        if (modernLoadingDialog == null || !modernLoadingDialog.isShowing()) return;
        TextView messageText = modernLoadingDialog.findViewById(R.id.loading_message);
        if (messageText != null) {
            messageText.setText(message);
        }
    }

    public final void dismissModernDialog() {
        // If the dialog is already hidden, the reference is kept; it is cleared only after a real
        // dismiss.
        if (modernLoadingDialog == null || !modernLoadingDialog.isShowing()) return;

        modernLoadingDialog.dismiss();
        modernLoadingDialog = null;
    }

    /**
     * Two option cards share the dialog reference through LanSyncOptionListener tags 3 and 4, so
     * either card can close the dialog it belongs to.
     */
    public final void showLanSyncOptions() {
        AlertDialogBuilder builder = new AlertDialogBuilder(i(),
                R.style.ModernDialog);
        ((DialogParams) builder.params).title = n(R.string.team_lan_sync_options_title);

        View dialogView = LayoutInflater.from(i())
                .inflate(R.layout.dialog_lan_sync_options, null);
        builder.setView(dialogView);

        builder.setNegativeButton(n(R.string.dialog_btn_cancel), null);

        final InviteDialog dialog = builder.create();

        // 绑定卡片点击事件
        View enhancedCard = dialogView.findViewById(R.id.enhanced_sync_card);
        View standardCard = dialogView.findViewById(R.id.standard_sync_card);

        enhancedCard.setOnClickListener(new LanSyncOptionListener(this, dialog, (byte) 3));
        standardCard.setOnClickListener(new LanSyncOptionListener(this, dialog, (byte) 4));

        DialogHelper.applyDialogStyle(dialog);
        dialog.show();
        // styleDialogButtons runs after show, and it skips any button that getButton returns as
        // null.
        styleDialogButtons(dialog);
    }

    /**
     * Gives the positive button rounded backgrounds and text colours that depend on state, and the
     * negative button a grey outlined background. Both get 16 sp text, padding and margins.
     * DialogButtonStyler is then registered with both buttons for show.
     */
    public final void styleDialogButtons(InviteDialog dialog) {
        if (dialog == null) return;

        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positiveButton != null) {
            positiveButton.setTextSize(16);
            Typeface typeface = positiveButton.getTypeface();
            positiveButton.setTypeface(typeface, Typeface.BOLD);

            int primaryColor = i().getColor(R.color.colorPrimary1);
            // The disabled colour is the primary colour at 40% of its alpha: alpha 255 gives
            // round(102.0), which is 102.
            int disabledColor = Color.argb(Math.round(Color.alpha(primaryColor) * 0.4f),
                    Color.red(primaryColor), Color.green(primaryColor), Color.blue(primaryColor));

            GradientDrawable enabledBg = new GradientDrawable();
            enabledBg.setShape(GradientDrawable.RECTANGLE);
            enabledBg.setColor(primaryColor);
            enabledBg.setCornerRadius(dpToPx(20));

            GradientDrawable disabledBg = new GradientDrawable();
            disabledBg.setShape(GradientDrawable.RECTANGLE);
            disabledBg.setColor(disabledColor);
            disabledBg.setCornerRadius(dpToPx(20));

            StateListDrawable bgSelector = new StateListDrawable();
            // StateListDrawable uses the first state that matches, so the enabled entry must come
            // before the empty catch-all.
            bgSelector.addState(new int[]{android.R.attr.state_enabled}, enabledBg);
            bgSelector.addState(new int[]{}, disabledBg);
            positiveButton.setBackground(bgSelector);

            WeakHashMap propertyAnimatorMap = ViewCompatHelper.viewPropertyAnimatorMap;
            // Tint is removed so the custom drawable's colours show instead of the theme tint.
            positiveButton.setBackgroundTintList(null);

            positiveButton.setBackgroundTintList(null);
            positiveButton.setBackgroundTintMode(null);

            int[] buttonTextColors = {
                    i().getColor(R.color.button_primary_text),
                    i().getColor(R.color.disabled_text_color)
            };
            int[][] buttonStates = {
                    new int[]{android.R.attr.state_enabled},
                    new int[]{}
            };
            ColorStateList textColorList = new ColorStateList(buttonStates, buttonTextColors);
            positiveButton.setTextColor(textColorList);

            positiveButton.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
            // The cast assumes the button sits in a parent whose layout params support margins.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) positiveButton.getLayoutParams();
            params.setMargins(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
            positiveButton.setLayoutParams(params);
        }

        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (negativeButton != null) {
            negativeButton.setTextColor(i().getColor(R.color.text_primary));
            negativeButton.setTextSize(16);

            GradientDrawable negativeBg = new GradientDrawable();
            negativeBg.setShape(GradientDrawable.RECTANGLE);
            negativeBg.setColor(i().getColor(R.color.light_gray));
            negativeBg.setStroke(dpToPx(1), i().getColor(R.color.medium_gray));
            negativeBg.setCornerRadius(dpToPx(20));
            negativeButton.setBackground(negativeBg);

            negativeButton.setPadding(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8));
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) negativeButton.getLayoutParams();
            params.setMargins(dpToPx(8), dpToPx(4), dpToPx(8), dpToPx(4));
            negativeButton.setLayoutParams(params);
        }

        dialog.setOnShowListener(new DialogButtonStyler(this, positiveButton, negativeButton));
    }

    public final void showStartRoundDialog() {
        // Asks for confirmation before a new round; only the positive button has a listener
        // (TeamDialogClickListener tag 9), so cancel just closes the dialog.
        AlertDialogBuilder builder = new AlertDialogBuilder(i());
        DialogParams params = (DialogParams) builder.params;
        params.title = n(R.string.team_sync_opt_start_round);
        params.message = n(R.string.team_start_round_message);
        builder.setPositiveButton(n(R.string.common_start), new TeamDialogClickListener(this, (byte) 9));
        builder.setNegativeButton(n(R.string.dialog_btn_cancel), null);
        builder.show();
    }

    public final void limitScrollHeight(View dialogView, int itemCount) {
        // Only with more than four options is the scroll view fixed at 55% of the screen height,
        // so a 2400 px screen gives 1320 px. This is a fixed height, not a maximum.
        if (itemCount > 4) {
            ScrollView scrollView = dialogView.findViewById(R.id.options_scroll_view);
            if (scrollView != null) {
                int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.55f);
                ViewGroup.LayoutParams params = scrollView.getLayoutParams();
                params.height = maxHeight;
                scrollView.setLayoutParams(params);
            }
        }
    }

    public final void loadUploadHistory() {
        // Hides the card when i() is null, there is no team or the card was never built; otherwise
        // the fetch runs on ParseSyncManager's executor and TeamSyncCallback gets the result.
        if (i() == null || TextUtils.isEmpty(currentTeamId) || uploadHistoryCard == null) {
            hideUploadHistory();
            return;
        }
        ParseSyncManager syncManager = ParseSyncManager.getInstance(i());
        String teamId = currentTeamId;
        TeamSyncCallback callback = new TeamSyncCallback(this);
        if (TextUtils.isEmpty(teamId)) {
            callback.onError(syncManager.context.getString(R.string.sync_err_team_id_required));
            return;
        }
        syncManager.executor.execute(new SyncTask(syncManager, teamId, callback, (byte) 0));
    }

    /**
     * Rebuilds the history list as one row per task: a bold status with the request id, then a
     * detail line with counts and time. Rows are separated by one-pixel dividers.
     */
    public final void renderUploadHistory(List<ParseSyncManager.BatchUploadTaskInfo> histories) {
        if (uploadHistoryCard == null
                || uploadHistoryList == null
                || uploadHistoryEmpty == null
                || i() == null) {
            return;
        }

        uploadHistoryItems.clear();
        if (histories != null) {
            uploadHistoryItems.addAll(histories);
        }

        // The items are stored even when there is no team, but the card is then hidden instead of
        // drawn.
        if (TextUtils.isEmpty(currentTeamId)) {
            hideUploadHistory();
            return;
        }

        uploadHistoryCard.setVisibility(View.VISIBLE);
        uploadHistoryEmpty.setVisibility(uploadHistoryItems.isEmpty() ? View.VISIBLE : View.GONE);
        uploadHistoryList.removeAllViews();

        for (ParseSyncManager.BatchUploadTaskInfo info : uploadHistoryItems) {
            LinearLayout item = new LinearLayout(i());
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(0, dpToPx(8), 0, dpToPx(8));

            TextView title = new TextView(i());
            title.setTextColor(i().getColor(R.color.text_primary));
            title.setTypeface(Typeface.DEFAULT_BOLD);
            String status;
            Locale locale = Locale.getDefault();
            // A null status uses the "unknown" key, which matches no case and falls to the default
            // text. Other values are matched in lower case, so "COMPLETED" maps to the completed
            // string.
            switch (info.status != null ? info.status.toLowerCase(locale) : HISTORY_STATUS_UNKNOWN) {
                case "processing":
                    status = n(R.string.team_status_processing);
                    break;
                case "completed":
                    status = n(R.string.team_status_completed);
                    break;
                case "failed":
                    status = n(R.string.team_status_failed);
                    break;
                default:
                    status = info.status != null ? info.status : n(R.string.common_unknown);
            }
            title.setText(status + " \u00b7 " + info.requestId);

            TextView detail = new TextView(i());
            detail.setTextColor(i().getColor(R.color.text_secondary));
            // Counts below zero become 0. The second number shown is the larger of total and
            // uploaded, and the first is the uploaded count. Uploaded 7 with total 5 shows 7 of 7;
            // uploaded 3 with total 10 shows 3 of 10.
            int uploadedCount = Math.max(info.uploadedChunks, 0);
            int totalChainCount = Math.max(info.totalChunks, 0);
            int confirmedCount = Math.max(totalChainCount, uploadedCount);
            totalChainCount = Math.min(uploadedCount, confirmedCount);
            // Uses updatedAt, then createdAt, as epoch milliseconds in MM-dd HH:mm form; when
            // neither is positive, the time-unknown string is used.
            String updatedText = info.updatedAt > 0 ? new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(info.updatedAt)) : info.createdAt > 0 ? new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(info.createdAt)) : n(R.string.team_time_unknown);
            detail.setText(o(
                    R.string.team_upload_history_detail,
                    totalChainCount,
                    confirmedCount,
                    info.recordCount,
                    updatedText));

            item.addView(title);
            item.addView(detail);
            uploadHistoryList.addView(item);
            View divider = new View(i());
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, dpToPx(1));
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundColor(i().getColor(R.color.light_gray));
            uploadHistoryList.addView(divider);
        }

        // 去掉最后一条分隔线
        if (uploadHistoryList.getChildCount() > 0) {
            // Each row adds a divider after it, so three rows give six children; removing the last
            // leaves five, with no divider at the bottom.
            uploadHistoryList.removeViewAt(uploadHistoryList.getChildCount() - 1);
        }

        // When expanded, the content's visibility is left as it is; only the collapsed state is
        // enforced here.
        if (!uploadHistoryExpanded && uploadHistoryContent != null) {
            uploadHistoryContent.setVisibility(View.GONE);
            if (uploadHistoryArrow != null) {
                uploadHistoryArrow.setRotation(0f);
            }
        }
    }

    /**
     * Also resets the expanded flag, so the card comes back collapsed the next time it is drawn.
     */
    public final void hideUploadHistory() {
        if (uploadHistoryCard != null) {
            uploadHistoryCard.setVisibility(View.GONE);
        }
        if (uploadHistoryContent != null) {
            uploadHistoryContent.setVisibility(View.GONE);
        }
        if (uploadHistoryArrow != null) {
            uploadHistoryArrow.setRotation(0f);
        }
        uploadHistoryExpanded = false;
    }

    // 同一任务 500ms 内重复刷新时只执行最后一次
    public final void scheduleTeamStatusRefresh() {
        SyncScheduler syncScheduler = this.syncScheduler;
        TeamActionRunnable refreshTask = new TeamActionRunnable(this, (byte) 16);
        Handler handler = (Handler) syncScheduler.handler;
        ConcurrentHashMap pendingTasks = (ConcurrentHashMap) syncScheduler.pendingTasks;
        try {
            // "refresh_team_status" maps to the latest ScheduledTask; the previous one is removed
            // from the handler before it is replaced. Calls at 0 ms and 300 ms give one run at
            // about 800 ms.
            Runnable previous = (Runnable) pendingTasks.get("refresh_team_status");
            if (previous != null) {
                handler.removeCallbacks(previous);
            }
            ScheduledTask scheduled = new ScheduledTask(syncScheduler, refreshTask, (byte) 0);
            pendingTasks.put("refresh_team_status", scheduled);
            handler.postDelayed(scheduled, 500L);
        } catch (Exception e) {
            // ignore
        }
    }

    // 501：网页登录扫码的相机权限；502：邀请二维码扫码的相机权限
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A grant result of 0 is PERMISSION_GRANTED. The invite scanner starts with request code
        // 503, which onActivityResult checks for when the result comes back.
        if (requestCode == 501) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Context context = i();
                if (context != null) {
                    startActivity(new Intent(context, WebLoginScannerActivity.class));
                }
            } else {
                Context context = i();
                if (context != null) {
                    MessageToast.show(context, n(R.string.team_camera_permission_web));
                }
            }
        } else if (requestCode == 502) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                Context context = i();
                if (context != null) {
                    startActivityForResult(new Intent(context, TeamInviteScannerActivity.class), 503);
                }
            } else {
                Context context = i();
                if (context != null) {
                    MessageToast.show(context, n(R.string.team_camera_permission_invite_qr));
                }
            }
        }
    }

    public final void scheduleSyncButtonReset(long delayMs) {
        // Does nothing unless s() is true and the sync button exists. An older pending reset is
        // removed, so only the newest delay counts.
        if (s() && cloudSyncButton != null) {
            if (refreshRunnable != null) {
                mainHandler.removeCallbacks(refreshRunnable);
            }
            refreshRunnable = new TeamActionRunnable(this, (byte) 17);
            mainHandler.postDelayed(refreshRunnable, delayMs);
        }
    }

    /**
     * The expired flag switches the status text to the expired colour; without a context, only the
     * text changes.
     */
    public final void showSecurityStatus(ViewHolder panel, String text, boolean expired) {
        ((TextView) panel.statusText).setText(text);
        if (i() != null) {
            ((TextView) panel.statusText).setTextColor(i().getColor(expired ? R.color.status_expired : R.color.text_secondary));
        }
    }

    /**
     * Sets the sync button's enabled state, opacity, label and status line for a state value, and
     * schedules a reset for finishing states. Any queued reset is cancelled first, so an earlier
     * timer cannot overwrite a newer state.
     */
    public final void updateSyncButton(int state, String message) {
        if (cloudSyncButton == null) {
            return;
        }
        syncState = state;
        if (refreshRunnable != null) {
            mainHandler.removeCallbacks(refreshRunnable);
            refreshRunnable = null;
        }
        // 状态 2~5 表示同步进行中，按钮不可点击
        boolean busy = state == 2 || state == 3 || state == 4 || state == 5;
        cloudSyncButton.setEnabled(!busy);
        cloudSyncButton.setAlpha(busy ? 0.7f : 1.0f);
        CharSequence label;
        // Idle state 1 uses the remembered label when there is one; every other state is mapped
        // through SyncStateUtil.indexOf, and unknown results fall back to the default label.
        if (state != 1 || (label = cloudSyncDefaultLabel) == null) {
            switch (SyncStateUtil.indexOf(state)) {
                case 1:
                    label = n(R.string.team_sync_preparing);
                    break;
                case 2:
                    label = n(R.string.team_sync_uploading);
                    break;
                case 3:
                    label = n(R.string.team_sync_cloud_processing);
                    break;
                case 4:
                    label = n(R.string.team_sync_retrying);
                    break;
                case 5:
                    label = n(R.string.team_sync_cancelled);
                    break;
                case 6:
                    label = n(R.string.team_sync_done);
                    break;
                case 7:
                    label = n(R.string.team_sync_failed_button);
                    break;
                default:
                    label = cloudSyncDefaultLabel != null ? cloudSyncDefaultLabel : n(R.string.team_sync_button_default);
                    break;
            }
        }
        cloudSyncButton.setText(label);
        if (cloudSyncStatusText != null) {
            // An explicit message wins. Otherwise the team's last sync time is shown, unless it is
            // empty or equal to one fixed literal; failures reading it just hide the line.
            if (!TextUtils.isEmpty(message)) {
                cloudSyncStatusText.setText(message);
                cloudSyncStatusText.setVisibility(View.VISIBLE);
            } else {
                String lastSyncText = "";
                try {
                    if (i() != null && !TextUtils.isEmpty(currentTeamId)) {
                        String lastSync = SyncStatusStore.getInstance(i()).getLastSyncText(currentTeamId);
                        if (!TextUtils.isEmpty(lastSync) && !"\u4ece\u672a\u540c\u6b65".equals(lastSync)) {
                            lastSyncText = String.format(n(R.string.team_last_sync), lastSync);
                        }
                    }
                } catch (Exception e) {
                    // ignore
                }
                if (!TextUtils.isEmpty(lastSyncText)) {
                    cloudSyncStatusText.setText(lastSyncText);
                    cloudSyncStatusText.setVisibility(View.VISIBLE);
                } else {
                    cloudSyncStatusText.setVisibility(View.GONE);
                }
            }
        }
        // 结束类状态在一段时间后恢复按钮
        if (state == 7) {
            // Finishing states reset after a delay: state 7 after 6 s, 8 after 8 s, 6 after 5 s.
            // Any other state leaves nothing queued, because the reset was removed at the top.
            scheduleSyncButtonReset(6000L);
        } else if (state == 8) {
            scheduleSyncButtonReset(8000L);
        } else if (state == 6) {
            scheduleSyncButtonReset(5000L);
        }
    }

    public final void showLoadingDialog(String message) {
        // The message view is used without a null check, so the layout must contain it. The dialog
        // cannot be canceled, so it stays until dismissLoadingDialog.
        if (f() != null && !f().isFinishing()) {
            AlertDialogBuilder builder = new AlertDialogBuilder(f());
            View dialogView = LayoutInflater.from(f()).inflate(R.layout.dialog_loading, null);
            ((TextView) dialogView.findViewById(R.id.loading_message)).setText(message);
            builder.setView(dialogView);
            ((DialogParams) builder.params).cancelable = false;
            loadingDialog = builder.create();
            loadingDialog.show();
        }
    }

    public final void showSnackbar(String message) {
        try {
            Activity activity = f();
            // Anchors on the fragment view, else the activity's content view. When a bottom navigation view
            // exists, the snackbar sits above it. No anchor, or any exception, falls back to a
            // toast.
            View anchor = getView();
            if (anchor == null && activity != null) {
                anchor = activity.findViewById(android.R.id.content);
            }
            if (anchor != null) {
                com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(anchor, message, -1);
                if (activity != null) {
                    View bottomNavigation = activity.findViewById(R.id.bottom_navigation);
                    if (bottomNavigation != null) {
                        snackbar.setAnchorView(bottomNavigation);
                    }
                }
                snackbar.show();
                return;
            }
            MessageToast.show(i(), message);
        } catch (Exception e) {
            MessageToast.show(i(), message);
        }
    }

    public final void showMessageOnUiThread(String message) {
        // Posts ShowErrorTask tag 2 to the UI thread. The message is dropped without notice when
        // f() is null.
        try {
            if (f() != null) {
                f().runOnUiThread(new ShowErrorTask(this, message, (byte) 2));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Shows one option per round candidate map. The first option uses the default wording with
     * only the older count; the rest show the older and newer counts.
     */
    public final void showRoundCutOptions(String dateLabel, ArrayList candidates) {
        View dialogView = LayoutInflater.from(i()).inflate(R.layout.dialog_selection_options, null);
        ((TextView) dialogView.findViewById(R.id.dialog_title))
                .setText(!TextUtils.isEmpty(dateLabel) ? o(R.string.team_round_point_title, dateLabel)
                        : n(R.string.team_sync_opt_start_round));
        LinearLayout optionsContainer = (LinearLayout) dialogView.findViewById(R.id.options_container);
        TextView messageText = new TextView(i());
        messageText.setText(n(R.string.team_round_cut_message));
        messageText.setTextColor(i().getColor(R.color.text_secondary));
        messageText.setTextSize(15.0f);
        messageText.setPadding(0, 0, 0, dpToPx(12.0f));
        optionsContainer.addView(messageText);
        // Every option listener gets the whole boundaries array and its index; dialogHolder is
        // filled after the dialog is created, so the listeners can close a dialog that did not
        // exist when they were built.
        long[] boundaries = new long[candidates.size()];
        InviteDialog[] dialogHolder = new InviteDialog[1];
        for (int index = 0; index < candidates.size(); index++) {
            Map candidate = (Map) candidates.get(index);
            boundaries[index] = toLongValue(candidate.get("boundaryMs"));
            Object timeTextValue = candidate.get("timeText");
            String timeText = timeTextValue != null ? String.valueOf(timeTextValue) : "";
            Object timeOnlyValue = candidate.get("timeOnly");
            // With a date label, the short time-only text is shown because the title already has
            // the date; otherwise the full time text is used.
            String displayTime = !TextUtils.isEmpty(dateLabel) && timeOnlyValue != null
                    ? String.valueOf(timeOnlyValue) : timeText;
            // Counts are read as long and cast to int.
            int olderCount = (int) toLongValue(candidate.get("olderOrEqualCount"));
            int newerCount = (int) toLongValue(candidate.get("newerCount"));
            String optionLabel = index == 0
                    ? o(R.string.team_round_cut_default_option, displayTime, Integer.valueOf(olderCount))
                    : o(R.string.team_round_cut_option_fmt, displayTime, Integer.valueOf(olderCount),
                            Integer.valueOf(newerCount));
            View optionView = LayoutInflater.from(i()).inflate(R.layout.item_selection_option, optionsContainer, false);
            TextView iconText = (TextView) optionView.findViewById(R.id.option_icon);
            TextView labelText = (TextView) optionView.findViewById(R.id.option_text);
            iconText.setText(index == 0 ? "\ud83d\udd52" : "\ud83d\udce6");
            labelText.setText(optionLabel);
            optionView.setOnClickListener(new RoundOptionClickListener(this, dialogHolder, boundaries, index, timeText,
                    olderCount, newerCount));
            optionsContainer.addView(optionView);
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(i(), R.style.ModernDialog);
        builder.setView(dialogView);
        builder.setNegativeButton(n(R.string.dialog_btn_cancel), null);
        InviteDialog dialog = builder.create();
        dialogHolder[0] = dialog;
        DialogHelper.applyDialogStyle(dialog);
        dialog.show();
        styleDialogButtons(dialog);
    }

    /**
     * Asks the cloud to start a new batch round. The label uses yyyy-MM-dd HH:mm in Locale.CHINA.
     * A boundary is sent only when boundaryMs is positive, so 0 means no cut point. Without a
     * team, the callback gets the team-required error and no call is made.
     */
    public final void startNewRound(long boundaryMs) {
        showProgressDialog(n(R.string.team_starting_round));
        String label = o(R.string.team_android_round_label,
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        String teamId = currentTeamId;
        String deviceId = deviceIdentifier();
        CloudCallbackAdapter callback = new CloudCallbackAdapter(this, boundaryMs, (byte) 5);
        if (teamId != null && !teamId.trim().isEmpty()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            // deviceIdentifier always starts with "android_app_", so the fallback to "android_app"
            // only applies if that ever changes.
            params.put("deviceId", deviceId.trim().isEmpty() ? "android_app" : deviceId);
            if (label != null && !label.trim().isEmpty()) {
                params.put("label", label);
            }
            if (boundaryMs > 0L) {
                params.put("boundaryMs", boundaryMs);
            }
            CloudFunctionClient.call("startNewProductBatchRound", params, callback, R.string.cloud_op_start_new_round);
            return;
        }
        callback.onError(CloudFunctionClient.errorFor(R.string.cloud_err_team_id_required));
    }

    /**
     * When a sync is still running after stale ones expire, a dialog offers stopping it
     * (SyncStopListener tag 13) or waiting. Otherwise, with f(), s() and the fragment not being removed, a team
     * starts TeamActionRunnable tag 12, and no team shows a snackbar.
     */
    public final void startCloudSync() {
        ParseSyncManager syncManager = ParseSyncManager.getInstance(i());
        if (syncManager != null) {
            syncManager.expireStaleSync();
            if (syncManager.syncing) {
                if (i() == null) {
                    return;
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(i(), R.style.ModernDialog);
                DialogParams params = (DialogParams) builder.params;
                params.title = n(R.string.team_sync_in_progress_title);
                params.message = n(R.string.team_sync_in_progress_message);
                builder.setPositiveButton(n(R.string.team_sync_stop), new DialogClickHandler(this, syncManager, (byte) 13));
                builder.setNegativeButton(n(R.string.team_sync_wait), null);
                InviteDialog dialog = builder.create();
                dialog.show();
                styleDialogButtons(dialog);
                return;
            }
        }
        if (f() != null && s() && !isRemoving()) {
            String teamId = currentTeamId;
            if (teamId != null && !teamId.isEmpty()) {
                runInBackground(new TeamActionRunnable(this, (byte) 12));
                return;
            }
            showSnackbar(n(R.string.team_not_in_team_sync));
        }
    }

    public final void updateSyncProgress(String message) {
        String text = message != null ? message.trim() : "";
        int state;
        // Chooses the state from fixed substrings: the first literal gives 5; text with none of
        // the other three literals gives 3; any of them gives 4. A null or empty message gives
        // state 3 with the syncing-data text.
        if (text.contains("\u81ea\u52a8\u91cd\u8bd5")) {
            state = 5;
        } else if (!text.contains("\u540e\u53f0") && !text.contains("\u5904\u7406\u4e2d") && !text.contains("\u7b49\u5f85")) {
            if (text.length() == 0) {
                text = n(R.string.team_syncing_data);
            }
            state = 3;
        } else {
            state = 4;
        }
        updateSyncButton(state, text);
    }

    /**
     * Only the message view of the non-cancelable dialog changes; if no dialog is showing, the
     * call does nothing.
     */
    public final void updateLoadingMessage(String message) {
        if (f() == null) return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            TextView messageText = loadingDialog.findViewById(R.id.loading_message);
            if (messageText != null) {
                messageText.setText(message);
            }
        }
    }

    public final void bindSecurityInfo(ViewHolder panel, Map<String, Object> teamInfo) {
        TextView infoText = (TextView) panel.infoText;
        String text;
        // A null map gives text built from the visible fields, and the header views are left
        // alone, because the lookups below then return "".
        if (teamInfo == null) {
            text = buildLocalSecurityInfo();
        } else {
            // creationDate is read as epoch milliseconds; 0 or missing shows the unknown string.
            long createdAt = getLongFromMap("creationDate", teamInfo);
            String createdText = createdAt > 0L
                    ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(createdAt))
                    : n(R.string.common_unknown);
            StringBuilder builder = new StringBuilder().append(n(R.string.team_security_label_name))
                    .append(orDefaultPasswordText(getStringFromMap("teamName", teamInfo))).append("\n")
                    .append(n(R.string.team_security_label_team_id))
                    .append(orDefaultPasswordText(getStringFromMap("teamId", teamInfo))).append("\n")
                    .append(n(R.string.team_security_label_invite))
                    .append(orDefaultPasswordText(getStringFromMap("inviteCode", teamInfo))).append("\n")
                    .append(n(R.string.team_security_label_admin_name))
                    .append(orDefaultPasswordText(getStringFromMap("adminName", teamInfo))).append("\n")
                    .append(n(R.string.team_security_label_member_count))
                    .append(getLongFromMap("memberCount", teamInfo)).append("\n")
                    .append(n(R.string.team_security_label_team_password));
            boolean hasTeamPassword = false;
            // Accepts a Boolean or text; Boolean.parseBoolean makes "TRUE" true and "yes" false. A
            // missing key counts as no password.
            if (teamInfo.get("hasTeamPassword") != null) {
                Object value = teamInfo.get("hasTeamPassword");
                hasTeamPassword = value instanceof Boolean ? ((Boolean) value).booleanValue()
                        : Boolean.parseBoolean(String.valueOf(value));
            }
            builder.append(hasTeamPassword ? n(R.string.team_security_password_set_short)
                    : n(R.string.team_security_password_unset)).append("\n")
                    .append(n(R.string.team_security_label_admin_password));
            boolean hasAdminPassword = false;
            if (teamInfo.get("hasAdminPassword") != null) {
                Object value = teamInfo.get("hasAdminPassword");
                hasAdminPassword = value instanceof Boolean ? ((Boolean) value).booleanValue()
                        : Boolean.parseBoolean(String.valueOf(value));
            }
            text = builder.append(hasAdminPassword ? n(R.string.team_security_password_set_short)
                    : n(R.string.team_security_password_unset)).append("\n")
                    .append(n(R.string.team_security_label_created_at)).append(createdText).toString();
        }
        infoText.setText(text);
        // Non-empty cloud values also refresh the header and the stored user name, so the screen
        // matches what the panel shows.
        String name = getStringFromMap("teamName", teamInfo);
        String inviteCode = getStringFromMap("inviteCode", teamInfo);
        String adminName = getStringFromMap("adminName", teamInfo);
        if (!TextUtils.isEmpty(name)) {
            teamNameText.setText(name);
        }
        if (!TextUtils.isEmpty(inviteCode)) {
            teamCodeText.setText(inviteCode);
        }
        if (!TextUtils.isEmpty(adminName) && i() != null) {
            SharedPreferences.Editor editor = PreferencesHelper.getPreferences(i()).edit();
            editor.putString("user_name", adminName);
            editor.apply();
        }
    }

    /**
     * Marks each non-empty invalid field with an error and enables submit only when all four
     * fields are valid. An empty field shows no error but still keeps submit disabled: a valid
     * name with empty passwords leaves the button off.
     */
    public final void validateCreateTeamForm(EditText nameField, EditText teamPasswordField, EditText displayNameField,
            EditText adminPasswordField, Button submitButton) {
        if (submitButton == null) {
            return;
        }
        String name = InputTextHelper.textOf(nameField);
        String teamPassword = InputTextHelper.textOf(teamPasswordField);
        String displayName = InputTextHelper.textOf(displayNameField);
        String adminPassword = InputTextHelper.textOf(adminPasswordField);
        boolean nameValid = isValidNameLength(name);
        boolean teamPasswordValid = isValidPassword(teamPassword);
        boolean displayNameValid = isValidNameLength(displayName);
        boolean adminPasswordValid = isValidPassword(adminPassword);
        if (!name.isEmpty() && !nameValid) {
            nameField.setError(n(R.string.team_form_name_error));
        } else {
            nameField.setError(null);
        }
        if (!teamPassword.isEmpty() && !teamPasswordValid) {
            teamPasswordField.setError(n(R.string.team_security_team_password_error));
        } else {
            teamPasswordField.setError(null);
        }
        if (!displayName.isEmpty() && !displayNameValid) {
            displayNameField.setError(n(R.string.team_form_display_name_error));
        } else {
            displayNameField.setError(null);
        }
        if (!adminPassword.isEmpty() && !adminPasswordValid) {
            adminPasswordField.setError(n(R.string.team_security_admin_password_error));
        } else {
            adminPasswordField.setError(null);
        }
        submitButton.setEnabled(nameValid && teamPasswordValid && displayNameValid && adminPasswordValid);
    }

    /**
     * Built from the header texts, currentTeamId and the stored user name. Both password lines
     * always show the "set" string, since this text has no password data.
     */
    public final String buildLocalSecurityInfo() {
        String name = teamNameText != null ? teamNameText.getText().toString() : "";
        String inviteCode = teamCodeText != null ? teamCodeText.getText().toString() : "";
        String adminName = i() != null ? PreferencesHelper.getPreferences(i()).getString("user_name", "") : "";
        return n(R.string.team_security_label_name) + orDefaultPasswordText(name) + "\n"
                + n(R.string.team_security_label_team_id) + orDefaultPasswordText(currentTeamId) + "\n"
                + n(R.string.team_security_label_invite) + orDefaultPasswordText(inviteCode) + "\n"
                + n(R.string.team_security_label_admin_name) + orDefaultPasswordText(adminName) + "\n"
                + n(R.string.team_security_label_team_password) + n(R.string.team_security_password_set) + "\n"
                + n(R.string.team_security_label_admin_password) + n(R.string.team_security_password_set);
    }

    /**
     * Removes all local traces of a team: sync stores, the Parse session, stored credentials,
     * batches, caches, the offline queue, the stored sync version, team cloud records, members,
     * the team row, the fields and preferences. Each step has its own try, so a failure never
     * stops the later steps.
     */
    public final void clearTeamData(String teamId) {
        try {
            SyncStatusStore.getInstance(i()).reset();
            SyncProgressStore.getInstance(i()).reset();
        } catch (Exception e) {
            // ignore
        }
        try {
            ParseUser.logOut();
        } catch (Exception e) {
            // ignore
        }
        try {
            SessionManager sessionManager = ParseManager.getInstance().sessionManager;
            if (sessionManager != null) {
                sessionManager.clearCredentials();
            }
        } catch (Exception e) {
            // ignore
        }
        try {
            taskDao.deleteByTeam(teamId);
        } catch (Exception e) {
            // ignore
        }
        try {
            TeamCacheCleaner.clearTeam(i(), teamId);
        } catch (Exception e) {
            // ignore
        }
        try {
            OfflineOperationQueue.getInstance(i()).clearTeam(teamId);
            OfflineOperationManager uploadTaskManager = OfflineOperationManager.getInstance(i());
            // After the offline queue for the team is cleared, UploadManagerTask tag 3 is queued
            // on the upload manager's executor.
            uploadTaskManager.executor.execute(new UploadManagerTask(uploadTaskManager, (byte) 3));
        } catch (Exception e) {
            // ignore
        }
        try {
            // 清除该团队的同步版本记录
            Context context = i();
            context.getApplicationContext();
            SharedPreferences kafkaSyncState = context.getSharedPreferences("kafka_sync_state", 0);
            AppDatabase.getInstance(context).productBatchDao();
            Executors.newSingleThreadExecutor();
            // Only the "last_sync_version_" key for this team is removed from "kafka_sync_state";
            // other teams' versions stay.
            kafkaSyncState.edit().remove("last_sync_version_" + teamId).apply();
        } catch (Exception e) {
            // ignore
        }
        try {
            AppDatabaseHolder recordDao = AppDatabase.getInstance(i()).getProductDao();
            // Collects the ids of cloud records owned by the team, then deletes the records first
            // and their related rows second.
            List records = recordDao.findByOwner("TEAM", teamId);
            if (records != null && !records.isEmpty()) {
                ArrayList recordIds = new ArrayList<>();
                for (ArchiveRecord record : (List<ArchiveRecord>) records) {
                    recordIds.add(record.roundId);
                }
                recordDao.deleteByIds(recordIds);
                recordDao.deleteRelatedByIds(recordIds);
            }
        } catch (Exception e) {
            // ignore
        }
        try {
            memberDao.deleteByTeam(teamId);
            Team team = teamDao.findById(teamId);
            if (team != null) {
                teamDao.delete(team);
            }
        } catch (Exception e) {
            // ignore
        }
        // Set to null even if earlier steps failed; preferences are cleared both in the helper's
        // store and in the package's default preference file.
        currentTeamId = null;
        try {
            PreferencesHelper.getPreferences(i()).edit().remove("current_team_id").remove("current_team_name")
                    .remove("current_user_role").remove("is_admin").remove("user_name").apply();
            Context context = i();
            if (context != null) {
                context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                        .remove("current_team_id").remove("user_name").apply();
            }
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * The same cleanup as clearTeamData, except that it deletes only the given member row and
     * keeps the team row and cloud records. The preference removal here is not wrapped in a try,
     * so an exception there reaches the caller. At the end, TeamActionRunnable tag 5 is posted to
     * the UI thread.
     */
    public final void leaveTeamLocally(TeamMember member, String teamId) {
        try {
            SyncStatusStore.getInstance(i()).reset();
            SyncProgressStore.getInstance(i()).reset();
        } catch (Exception e) {
            // ignore
        }
        try {
            ParseUser.logOut();
        } catch (Exception e) {
            // ignore
        }
        try {
            SessionManager sessionManager = ParseManager.getInstance().sessionManager;
            if (sessionManager != null) {
                sessionManager.clearCredentials();
            }
        } catch (Exception e) {
            // ignore
        }
        try {
            taskDao.deleteByTeam(teamId);
        } catch (Exception e) {
            // ignore
        }
        try {
            TeamCacheCleaner.clearTeam(i(), teamId);
        } catch (Exception e) {
            // ignore
        }
        try {
            OfflineOperationQueue.getInstance(i()).clearTeam(teamId);
            OfflineOperationManager uploadTaskManager = OfflineOperationManager.getInstance(i());
            uploadTaskManager.executor.execute(new UploadManagerTask(uploadTaskManager, (byte) 3));
        } catch (Exception e) {
            // ignore
        }
        try {
            // 清除该团队的同步版本记录
            Context context = i();
            context.getApplicationContext();
            SharedPreferences kafkaSyncState = context.getSharedPreferences("kafka_sync_state", 0);
            AppDatabase.getInstance(context).productBatchDao();
            Executors.newSingleThreadExecutor();
            kafkaSyncState.edit().remove("last_sync_version_" + teamId).apply();
        } catch (Exception e) {
            // ignore
        }
        // A null member skips the row deletion, but the team and preference cleanup still runs.
        if (member != null) {
            try {
                memberDao.delete(member);
            } catch (Exception e) {
                // ignore
            }
        }
        currentTeamId = null;
        PreferencesHelper.getPreferences(i()).edit().remove("current_team_id").remove("current_team_name")
                .remove("current_user_role").remove("is_admin").remove("user_name").apply();
        Context context = i();
        if (context != null) {
            context.getSharedPreferences(context.getPackageName() + "_preferences", 0).edit()
                    .remove("current_team_id").remove("user_name").apply();
        }
        if (f() != null) {
            f().runOnUiThread(new TeamActionRunnable(this, (byte) 5));
        }
    }

    public final void showCancelAccountDialog(String teamId) {
        // Shown only with i() present and a current team. The positive button gets a null listener
        // at build time and its own listener after show.
        if (i() != null && !TextUtils.isEmpty(currentTeamId)) {
            AlertDialogBuilder builder = new AlertDialogBuilder(i(), R.style.ModernDialog);
            DialogParams params = (DialogParams) builder.params;
            params.title = n(R.string.team_cancel_account_title);
            params.message = n(R.string.team_cancel_account_message);
            builder.setPositiveButton(n(R.string.team_cancel_account_confirm), null);
            builder.setNegativeButton(n(R.string.dialog_btn_cancel), new DismissListener3((byte) 14));
            InviteDialog dialog = builder.create();
            dialog.show();
            // getButton is called after show, so the positive button exists before its listener is
            // replaced.
            styleDialogButtons(dialog);
            // 确认按钮单独处理点击，以便自行控制对话框关闭
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setOnClickListener(new DialogClickHandler2(this, dialog, teamId, (byte) 1));
        }
    }

    public final boolean handleSessionError(String message) {
        try {
            // Returns true when ParseManager classifies the message as a session error, and then
            // posts TeamActionRunnable tag 20 to the UI thread. Any other message, or an
            // exception, gives false.
            if (ParseManager.getInstance().isSessionError(message)) {
                if (f() != null) {
                    f().runOnUiThread(new TeamActionRunnable(this, (byte) 20));
                }
                return true;
            }
        } catch (Exception e) {
            // ignore
        }
        return false;
    }

    /**
     * Builds a single-line field with 15 sp text, theme colours, 12 dp by 8 dp padding and the
     * security panel background; the flag picks masked input.
     */
    public final EditText createInputField(Context context, String hint, boolean password) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setTextSize(15.0f);
        input.setTextColor(context.getColor(R.color.text_primary));
        input.setHintTextColor(context.getColor(R.color.text_secondary));
        input.setPadding(dpToPx(12.0f), dpToPx(8.0f), dpToPx(12.0f), dpToPx(8.0f));
        input.setBackgroundResource(R.drawable.security_panel_background);
        // 129：文本密码输入；1：普通文本输入
        input.setInputType(password ? 129 : 1);
        return input;
    }

    /**
     * Creates the team in the cloud, then records it locally and registers the admin. The previous
     * team id passed on is currentTeamId, read before saveTeamSession replaces it. A cloud failure
     * result is stored as retryable. Any exception from the later steps also lands in the catch.
     */
    public final boolean createTeam(String teamName, String adminName, String teamPassword, String adminPassword,
            String displayName) {
        lastErrorMessage = null;
        lastErrorRetryable = false;
        boolean retryable = true;
        try {
            String previousUserId = currentUserId;
            ParseManager.CreateTeamResult result = ParseManager.getInstance()
                    .createTeam(teamName, teamPassword, displayName, adminPassword, adminName);
            if (!result.success) {
                lastErrorMessage = result.errorMessage;
                lastErrorRetryable = true;
                return false;
            }
            String cloudAdminName = result.adminName;
            Team team = saveTeamSession(currentTeamId, previousUserId, result.teamId, result.userId, teamName,
                    cloudAdminName != null ? cloudAdminName : adminName, teamPassword, adminPassword, displayName);
            // the team's invite code, as the server made it (CreateTeamResult.teamData)
            if (team != null && !TextUtils.isEmpty(result.teamData)) {
                team.setInviteCode(result.teamData);
                teamDao.update(team);
            }
            ParseManager.getInstance().saveCredentials(teamName, teamPassword, displayName, adminPassword);
            ParseManager.getInstance().registerTeamAdmin(result.teamId, result.userId);
            return true;
        } catch (Exception e) {
            lastErrorMessage = e.getMessage();
            if (e instanceof ParseException) {
                int code = ((ParseException) e).getCode();
                // ParseException codes 100, 124 and 141 are marked not retryable, and other Parse
                // codes retryable. A non-Parse exception leaves lastErrorRetryable false from the
                // reset above.
                lastErrorRetryable = code == 100 || code == 124 || code == 141 ? false : retryable;
            }
            return false;
        }
    }

    /**
     * Posts TeamActionRunnable tag 19 to the UI thread only while the loading dialog is showing.
     */
    public final void dismissLoadingDialog() {
        if (f() != null) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                f().runOnUiThread(new TeamActionRunnable(this, (byte) 19));
            }
        }
    }

    /**
     * Order: "user_id" from preferences, then the auth manager's id (kept in the field but not
     * stored), then a new temporary id that is stored. The temporary id is "temp_user_", the
     * current millis, "_", and hex of 0 to 65535, so 4095 gives "fff".
     */
    public final void ensureUserId() {
        try {
            SharedPreferences prefs = PreferencesHelper.getPreferences(i());
            String storedUserId = prefs.getString("user_id", null);
            if (storedUserId != null && !storedUserId.isEmpty()) {
                currentUserId = storedUserId;
                return;
            }
            String authUserId = identityManager.getUserId();
            if (authUserId != null) {
                currentUserId = authUserId;
                return;
            }
            currentUserId = "temp_user_" + System.currentTimeMillis() + "_"
                    + Integer.toHexString((int) (Math.random() * 65536.0));
            prefs.edit().putString("user_id", currentUserId).apply();
        } catch (Exception e) {
            // If anything above throws, the stored id is read again, and a temporary one is
            // generated and stored only when none exists.
            SharedPreferences prefs = PreferencesHelper.getPreferences(i());
            if ((currentUserId = prefs.getString("user_id", null)) == null) {
                currentUserId = "temp_user_" + System.currentTimeMillis() + "_"
                        + Integer.toHexString((int) (Math.random() * 65536.0));
                prefs.edit().putString("user_id", currentUserId).apply();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 503 with result -1 (RESULT_OK) and data. A "member" scan uses the
        // member identity token with ShowErrorTask tag 8; any other scan uses the invite token
        // with tag 4. Blank tokens show the invalid-result snackbar.
        if (requestCode == 503 && resultCode == -1 && data != null) {
            if ("member".equals(data.getStringExtra("scanType"))) {
                String token = data.getStringExtra("memberIdentityToken");
                if (token == null || token.trim().isEmpty()) {
                    showSnackbar(n(R.string.team_scan_invalid_result));
                    return;
                }
                String memberToken = token.trim();
                // The loading dialog and background task start only when f() is present and s() is
                // true; otherwise the trimmed token is dropped without a message.
                if (f() != null && s()) {
                    showLoadingDialog(n(R.string.team_identifying_member));
                    runInBackground(new ShowErrorTask(this, memberToken, (byte) 8));
                }
            } else {
                String token = data.getStringExtra("inviteToken");
                if (token != null && !token.trim().isEmpty()) {
                    String inviteToken = token.trim();
                    if (f() != null && s()) {
                        showLoadingDialog(n(R.string.team_parsing_qr));
                        runInBackground(new ShowErrorTask(this, inviteToken, (byte) 4));
                    }
                } else {
                    showSnackbar(n(R.string.team_scan_invalid_result));
                }
            }
        }
    }

    public final boolean isJoinFormValid(String inviteCode, String password, String displayName) {
        // A pending team code stands in for both the invite code and the password, and a pending
        // team name stands in for the password. For example, an empty code and password with
        // pendingTeamCode set still pass, and only the display name is then checked for length 2
        // to 60.
        boolean hasCode = !(TextUtils.isEmpty(inviteCode) && TextUtils.isEmpty(pendingTeamCode));
        boolean hasPassword = !(TextUtils.isEmpty(password) && TextUtils.isEmpty(pendingTeamName)
                && TextUtils.isEmpty(pendingTeamCode));
        return hasCode && hasPassword && isValidNameLength(displayName);
    }

    public final void dismissLoadingDialogNow() {
        // Same effect as dismissModernDialog: it dismisses only a showing dialog and clears the
        // reference after that.
        if (modernLoadingDialog != null && modernLoadingDialog.isShowing()) {
            modernLoadingDialog.dismiss();
            modernLoadingDialog = null;
        }
    }

    /**
     * Used as the switch key when a history status is null, so it falls to the default label.
     */
    private static final String HISTORY_STATUS_UNKNOWN = "unknown";
    // --- 字符集常量 ---
    private static final String LOWERCASE_CHARS = "abcdefghjkmnpqrstuvwxyz";
    private static final String SAFE_CHARS_NUMERIC = "23456789";
    private static final String ALL_VALID_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
    /**
     * Length of the string from generateRandomSuffix.
     */
    private static final int SUFFIX_LENGTH = 5;

    // Short and alternative names that helper classes call for Fragment and screen methods.
    public final Context i() { return getContext(); }
    public final Context getHostContext() { return getContext(); }
    public final Activity f() { return getActivity(); }
    public final Activity getHostActivity() { return getActivity(); }
    public final boolean s() { return isAdded(); }
    public final String n(int resId) { return getString(resId); }
    public final String text(int resId) { return getString(resId); }
    public final String getStringRes(int resId) { return getString(resId); }
    public final String getStringResource(int resId) { return getString(resId); }
    public final String o(int resId, Object... args) { return getString(resId, args); }
    public final String formatText(int resId, Object... args) { return getString(resId, args); }
    public final String getFormattedString(int resId, Object... args) { return getString(resId, args); }
    public final void hideLoading() { dismissLoadingDialog(); }
    public final void showProgress(String message) { showProgressDialog(message); }
    public final void postMessage(String message) { showMessageOnUiThread(message); }
    public final void clearTeam(String teamId) { clearTeamData(teamId); }
    public final void showProgressMessage(String message) { showProgressDialog(message); }
    public final void showLoadingMessage(String message) { showLoadingDialog(message); }
    public final void hideLoadingDialog() { dismissLoadingDialog(); }
    public final void onCloudSyncClicked() { startCloudSync(); }
    public final void startTeamSync() { loadUploadHistory(); }
    public final void refreshRounds() { scheduleTeamStatusRefresh(); }
    public final Activity getTeam() { return getActivity(); }
    public final boolean isSignedIn() { return isAdded(); }
    public final void trackDialog(InviteDialog dialog) { activeDialog = dialog; }
    public final void cacheSecurityInfo(String userId, String teamPassword, String adminPassword, String adminName, Map<String, Object> info) {
        applyTeamInfo(userId, teamPassword, adminPassword, adminName, info);
    }
    public final void setStatusTextWithColor(ViewHolder panel, String text, boolean expired) { showSecurityStatus(panel, text, expired); }
    public final void scheduleStatusRefresh(long delayMs) { scheduleSyncButtonReset(delayMs); }
    public final void confirmCancelAccount(String teamId) { showCancelAccountDialog(teamId); }
    public final String buildSecuritySummary() { return buildLocalSecurityInfo(); }
    public final boolean canSubmitForm(String code, String password, String displayName) { return isJoinFormValid(code, password, displayName); }
    public final void refreshCreateButton(EditText name, EditText teamPassword, EditText displayName, EditText adminPassword, Button submit) {
        validateCreateTeamForm(name, teamPassword, displayName, adminPassword, submit);
    }
    public static ArrayList<Map<String, Object>> parseRoundDays(Map<String, Object> result) { return extractCandidates(result); }
    public final void showRoundDay(String dateLabel, ArrayList candidates) { showRoundCutOptions(dateLabel, candidates); }
}
