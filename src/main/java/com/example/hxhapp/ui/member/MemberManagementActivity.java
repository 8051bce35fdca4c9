/*
 * Drives a screen that lists a team's members and lets an admin manage them through Parse cloud
 * functions. It shows a pull-to-refresh list with a summary line, rebind-request and
 * admin-transfer pickers, password and invite dialogs, and a webhook reminder settings dialog.
 * Network work goes through withSession, which either reuses a recently refreshed session or
 * starts a background refresh thread before calling the given callback. Shared state is kept in
 * public fields that the helper classes read and update: the loading flag, the admin flag, the
 * cached webhook config and the session cache stamps. Presence is reported as online in onResume
 * and as offline in onPause.
 */
package com.example.hxhapp.ui.member;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseManager;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHolder2;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.ClickActionListener3;
import unnamed.ClickActionListener4;
import unnamed.ClickDispatcher;
import unnamed.DialogClickHandler;
import unnamed.DialogParams;
import unnamed.AlertDialogBuilder;
import unnamed.InviteDialog;
import unnamed.KeyValueListener;
import unnamed.MemberActionHandler;
import unnamed.MemberCallback;
import unnamed.MemberFailureTask;
import unnamed.PasswordUpdateClickListener;
import unnamed.PreferencesHelper;
import unnamed.RebindDecisionCallback;
import unnamed.SessionCallback;
import unnamed.SnackbarHelper;
import unnamed.WebhookActionClickListener;
import unnamed.WebhookConfigLoader;
import unnamed.WebhookConfigSaver;
import unnamed.WebhookSaveClickListener;

public class MemberManagementActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    /** Read by helper classes before they act (decompiled class-init reads). */
    public static final int defaultCode = 0, INITIAL_STATE = 0;

    /**
     * Both come from the launching intent; onCreate finishes the screen when either one is
     * missing, so later code can assume deviceId is present.
     */
    public String teamId;
    public String deviceId;
    public ActivityHolder2 memberAdapter;
    public SwipeRefreshLayout swipeRefresh;
    public TextView summaryView;
    public TextView hintView;
    public TextView emptyView;

    /**
     * Last webhook config held in memory; when it is set, the webhook menu item opens the settings
     * dialog at once instead of fetching.
     */
    public JSONObject webhookConfig;
    /**
     * Non-cancelable progress dialog shown while the webhook config loads; it is reused only while
     * it is still showing.
     */
    public InviteDialog webhookDialog;

    /**
     * Lets onResume skip the first reload, because onCreate has already started one.
     */
    public boolean firstResume = true;
    /**
     * Guard against overlapping loads; loadMembers sets it and never clears it.
     */
    public boolean loading = false;
    public boolean isAdmin = false;
    public boolean openTransfer = false;

    /**
     * Session cache stamps checked by withSession; a zero time or empty ids force a fresh session
     * refresh.
     */
    public long lastRefreshTime = 0L;
    public String cachedTeamId = "";
    public String cachedUserId = "";
    public boolean refreshPending = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_management);

        // Read before any view is bound, so the early finish path never touches null views.
        teamId = getIntent().getStringExtra("teamId");
        deviceId = getIntent().getStringExtra("deviceId");
        openTransfer = getIntent().getBooleanExtra("openTransfer", false);

        if (teamId == null || deviceId == null) {
            SnackbarHelper.showShort(this, getString(R.string.ui_member_missing_args));
            finish();
            return;
        }

        Toolbar toolbar = findViewById(R.id.toolbarMember);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, (byte) 8));

        swipeRefresh = findViewById(R.id.swipeMembers);
        summaryView = findViewById(R.id.tvMemberSummary);
        hintView = findViewById(R.id.tvMemberHint);
        emptyView = findViewById(R.id.tvMemberEmpty);

        RecyclerView rv = findViewById(R.id.memberRecycler);
        rv.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter = new ActivityHolder2(new ArrayList<JSONObject>(), this);
        rv.setAdapter(memberAdapter);

        // The swipe listener and the initial load both use MemberActionHandler, with selectors 7
        // and 0.
        swipeRefresh.setOnRefreshListener(new MemberActionHandler(this, (byte) 7));
        loadMembers();
    }

    public final void loadMembers() {
        // While a load is in flight, a second call only re-shows the spinner, so repeated pulls or
        // menu taps cannot start parallel loads.
        if (teamId == null) return;
        if (loading) {
            swipeRefresh.setRefreshing(true);
            return;
        }
        loading = true;
        swipeRefresh.setRefreshing(true);
        // The work runs once a session is ready; MemberFailureTask is the fail path when no user
        // id is stored or the refresh fails.
        withSession(new MemberActionHandler(this, (byte) 0),
                new MemberFailureTask(this, (byte) 0));
    }

    /**
     * Trims the value and then matches the Chinese admin label exactly, or "admin" and "owner" in
     * any case; " Owner " gives true and null gives false.
     */
    public static boolean isAdminRole(String value) {
        if (value == null) return false;
        String role = value.trim();
        return "管理员".equals(role)
                || "admin".equalsIgnoreCase(role)
                || "owner".equalsIgnoreCase(role);
    }

    /**
     * Falls back from displayName to name to userId, taking each one only when the one before it
     * is blank after trimming; a null member gives the unknown label.
     */
    public final String memberDisplayName(JSONObject member) {
        if (member == null) return getString(R.string.ui_member_unknown);
        String name = member.optString("displayName");
        if (name == null || name.trim().isEmpty()) {
            name = member.optString("name");
        }
        if (name == null || name.trim().isEmpty()) {
            name = member.optString("userId");
        }
        return name == null ? getString(R.string.ui_member_unknown) : name;
    }

    /**
     * Keeps the first 6 and last 4 characters of ids longer than 12; "abcdef123456789" (15 chars)
     * becomes "abcdef...6789", while a 12-character id is shown whole and a blank one gives the
     * unbound label.
     */
    public final String maskDeviceId(String id) {
        if (id == null || id.trim().isEmpty()) return getString(R.string.ui_member_device_unbound);
        String value = id.trim();
        if (value.length() <= 12) return value;
        return value.substring(0, 6) + "..." + value.substring(value.length() - 4);
    }

    /**
     * An empty array only shows a snackbar; otherwise it shows one row per request, and the
     * handler gets the whole array so a tapped index maps back to its request object.
     */
    public final void showRebindRequests(JSONArray list) {
        if (list.length() == 0) {
            SnackbarHelper.showShort(this, getString(R.string.ui_member_rebind_empty));
            return;
        }
        String[] items = new String[list.length()];
        for (int i = 0; i < list.length(); i++) {
            JSONObject r = list.optJSONObject(i);
            // Null entries still get a row, with the unknown name and, through maskDeviceId(""),
            // the unbound-device label, so row indexes stay aligned with the array.
            String name = r != null ? r.optString("memberName", getString(R.string.ui_member_unknown)) : getString(R.string.ui_member_unknown);
            String newId = r != null ? r.optString("newDeviceId", "") : "";
            items[i] = getString(R.string.ui_member_rebind_item_fmt, name, maskDeviceId(newId));
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.setTitle(R.string.ui_member_rebind_list_title);
        DialogClickHandler listener = new DialogClickHandler(this, list, (byte) 8);
        DialogParams params = (DialogParams) builder.params;
        params.items = items;
        params.onClickListener = listener;
        builder.setNegativeButton(R.string.ui_close, null);
        builder.show();
    }

    /**
     * Checks the session synchronously first; without a valid session no cloud call is made.
     */
    public final void handleRebindDecision(JSONObject r, boolean approve) {
        if (!hasValidSession()) {
            SnackbarHelper.showShort(this, getString(R.string.ui_member_session_invalid));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("teamId", teamId);
        params.put("requestId", r.optString("requestId"));
        params.put("deviceId", deviceId);
        params.put("userId", currentUserId());
        // Only a rejection carries a reason, a fixed Chinese text; an approval sends just the ids.
        if (!approve) {
            params.put("reason", "管理员拒绝");
        }
        // The same parameter map serves both outcomes, and only the cloud function name changes;
        // RebindDecisionCallback is told which outcome was sent.
        String fn = approve ? "approveDeviceRebindRequest" : "rejectDeviceRebindRequest";
        ParseCloud.callFunctionInBackground(fn, params,
                new RebindDecisionCallback(this, approve));
    }

    public final void showTransferCandidates(JSONArray members) {
        if (!isAdmin) {
            SnackbarHelper.showShort(this, getString(R.string.team_transfer_admin_only));
            return;
        }
        // Filters out members with no userId, the current user and anyone whose role passes
        // isAdminRole, so only plain members can receive the transfer.
        String currentUserId = currentUserId();
        final ArrayList<JSONObject> candidates = new ArrayList<>();
        // Kept parallel to candidates, so the label at index i in the dialog belongs to
        // candidates.get(i).
        final ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < members.length(); i++) {
            JSONObject member = members.optJSONObject(i);
            if (member == null) continue;
            String userId = member.optString("userId");
            if (userId == null || userId.trim().isEmpty()) continue;
            if (userId.equals(currentUserId)) continue;
            if (isAdminRole(member.optString("role"))) continue;
            candidates.add(member);
            names.add(memberDisplayName(member));
        }
        if (candidates.isEmpty()) {
            SnackbarHelper.showShort(this, getString(R.string.team_transfer_no_candidates));
            return;
        }
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.setTitle(R.string.team_transfer_title);
        CharSequence[] labels = names.toArray(new String[0]);
        DialogClickHandler listener = new DialogClickHandler(this, candidates, (byte) 10);
        DialogParams params = (DialogParams) builder.params;
        params.items = labels;
        params.onClickListener = listener;
        // A checkedItem of -1 leaves no row preselected in the single-choice list.
        params.checkedItem = -1;
        params.isSingleChoice = true;
        builder.setNegativeButton(R.string.ui_cancel, null);
        builder.show();
    }

    /**
     * Accepts cloud results as a JSONObject, a Map, or anything whose string form is JSON text;
     * other text, including null turned into "null", makes the JSONObject constructor throw
     * JSONException.
     */
    public static JSONObject toJsonObject(Object obj) throws JSONException {
        if (obj instanceof JSONObject) return (JSONObject) obj;
        if (obj instanceof Map) return new JSONObject((Map<?, ?>) obj);
        return new JSONObject(String.valueOf(obj));
    }

    /**
     * Maps a spinner position back to a provider key: 1 gives wecom, 2 gives feishu and anything
     * else gives dingtalk, matching the label order built in showWebhookDialog.
     */
    public static String providerName(int id) {
        if (id == 1) return "wecom";
        if (id == 2) return "feishu";
        return "dingtalk";
    }

    /**
     * Unknown or null providers fall back to the dingtalk label, and "lark" is treated as an alias
     * of feishu.
     */
    public final String providerLabel(String provider) {
        if ("wecom".equalsIgnoreCase(provider)) return getString(R.string.ui_provider_wecom);
        if ("feishu".equalsIgnoreCase(provider) || "lark".equalsIgnoreCase(provider)) return getString(R.string.ui_provider_feishu);
        return getString(R.string.ui_provider_dingtalk);
    }

    /**
     * An empty stats object gives an empty string; missing counters count as 0, and the argument
     * order must match the format resource's placeholders.
     */
    public final String formatScanStats(JSONObject s) {
        if (s.length() == 0) return "";
        return getString(R.string.ui_member_scan_stats_fmt,
                s.optInt("scannedRows", 0),
                s.optInt("missingOrInvalidDate", 0),
                s.optInt("checkedRows", 0),
                s.optInt("deletedRows", 0),
                s.optInt("outOfRangeRows", 0));
    }

    /**
     * Builds the settings form in code and prefills it from cfg; the defaults are dingtalk,
     * disabled, 30 days, and both reminder kinds on.
     */
    public final void showWebhookDialog(JSONObject cfg) {
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(48, 20, 48, 0);

        boolean hasUrl = cfg.optBoolean("hasWebhookUrl", false);
        String pLabel = providerLabel(cfg.optString("provider", "dingtalk"));
        TextView tvStatus = new TextView(this);
        // With no stored URL only the none message is shown; otherwise the text gives the provider
        // and whether the reminder is on.
        tvStatus.setText(hasUrl
                ? (getString(cfg.optBoolean("enabled", false) ? R.string.ui_member_webhook_status_on_fmt : R.string.ui_member_webhook_status_off_fmt, pLabel))
                : getString(R.string.ui_member_webhook_none));
        tvStatus.setTextSize(14);
        tvStatus.setPadding(0, 0, 0, 12);
        box.addView(tvStatus);

        Switch swEnabled = new Switch(this);
        swEnabled.setText(R.string.ui_member_enable_reminder);
        swEnabled.setChecked(cfg.optBoolean("enabled", false));
        box.addView(swEnabled);

        Spinner spProvider = new Spinner(this);
        String[] providerLabels = {getString(R.string.ui_provider_dingtalk), getString(R.string.ui_provider_wecom), getString(R.string.ui_provider_feishu)};
        ArrayAdapter<String> pa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, providerLabels);
        pa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spProvider.setAdapter(pa);
        String cur = cfg.optString("provider", "dingtalk");
        // Selection indexes follow providerLabels order (0 dingtalk, 1 wecom, 2 feishu), the same
        // order providerName decodes; reordering one without the other would save the wrong
        // provider.
        spProvider.setSelection("wecom".equalsIgnoreCase(cur) ? 1
                : ("feishu".equalsIgnoreCase(cur) || "lark".equalsIgnoreCase(cur)) ? 2 : 0);
        box.addView(spProvider);

        EditText etUrl = new EditText(this);
        // When a URL is stored, the hint shows its masked form and asks the user to keep it, so
        // the real URL is never put into the field.
        etUrl.setHint(cfg.optBoolean("hasWebhookUrl", false) ? getString(R.string.ui_member_webhook_keep_fmt, cfg.optString("webhookUrlMasked", "")) : getString(R.string.ui_webhook_hint));
        etUrl.setSingleLine(true);
        etUrl.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        box.addView(etUrl);

        EditText etSecret = new EditText(this);
        // The secret field is always empty; the hint only says whether a secret is already stored.
        etSecret.setHint(cfg.optBoolean("hasSecret", false) ? R.string.ui_member_secret_keep : R.string.ui_member_secret_optional);
        etSecret.setSingleLine(true);
        etSecret.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        box.addView(etSecret);

        EditText etDays = new EditText(this);
        etDays.setHint(R.string.ui_member_expiring_days_hint);
        etDays.setText(String.valueOf(cfg.optInt("expiringDays", 30)));
        etDays.setInputType(InputType.TYPE_CLASS_NUMBER);
        box.addView(etDays);

        CheckBox cbExpired = new CheckBox(this);
        cbExpired.setText(R.string.ui_member_remind_expired);
        cbExpired.setChecked(cfg.optBoolean("remindExpired", true));
        box.addView(cbExpired);

        CheckBox cbExpiring = new CheckBox(this);
        cbExpiring.setText(R.string.ui_member_remind_expiring);
        cbExpiring.setChecked(cfg.optBoolean("remindExpiring", true));
        box.addView(cbExpiring);

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, 8, 0, 0);
        Button btnNow = new Button(this);
        btnNow.setText(R.string.ui_member_send_now);
        Button btnDiag = new Button(this);
        btnDiag.setText(R.string.ui_member_diagnose);
        row.addView(btnNow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(btnDiag, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        box.addView(row);

        Button btnUnbind = new Button(this);
        btnUnbind.setText(R.string.ui_member_unbind_btn);
        // The unbind button is added to the layout only when a URL is stored; without one it gets
        // a listener but never appears.
        btnUnbind.setEnabled(hasUrl);
        if (hasUrl) box.addView(btnUnbind, new LinearLayout.LayoutParams(-1, -2));

        TextView hint = new TextView(this);
        hint.setText(R.string.ui_member_webhook_long_hint);
        hint.setTextSize(13);
        hint.setPadding(0, 12, 0, 0);
        box.addView(hint);

        ScrollView sv = new ScrollView(this);
        sv.addView(box);
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        builder.setTitle(R.string.ui_member_webhook_title);
        builder.setView(sv);
        builder.setPositiveButton(R.string.ui_save, null);
        builder.setNeutralButton(R.string.ui_test, null);
        builder.setNegativeButton(R.string.ui_cancel, null);
        // Button listeners are attached to the dialog returned by show(); the save and unbind
        // listeners get the dialog d, while the test, send-now and diagnose listeners get the same
        // form views with selectors 0, 1 and 2.
        InviteDialog d = builder.show();

        d.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new WebhookSaveClickListener(this, swEnabled, spProvider, etUrl, etSecret, etDays, cbExpired, cbExpiring, d));
        d.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new WebhookActionClickListener(this, swEnabled, spProvider, etUrl, etSecret, etDays, cbExpired, cbExpiring, (byte) 0));
        btnUnbind.setOnClickListener(new ClickActionListener4(this, d, (byte) 8));
        btnNow.setOnClickListener(new WebhookActionClickListener(this, swEnabled, spProvider, etUrl, etSecret, etDays, cbExpired, cbExpiring, (byte) 1));
        btnDiag.setOnClickListener(new WebhookActionClickListener(this, swEnabled, spProvider, etUrl, etSecret, etDays, cbExpired, cbExpiring, (byte) 2));
    }

    /**
     * Clamps the day count to 1..180 before saving, so "0" becomes 1 and "365" becomes 180;
     * unparsable or null text keeps the default of 30.
     */
    public final void sendReminder(boolean enabled, String provider, String secret, String url,
                              String daysStr, boolean expired, boolean expiring, final Runnable afterRun) {
        int days = 30;
        try { days = Math.max(1, Math.min(180, Integer.parseInt(daysStr.trim()))); } catch (Exception ignored) {}
        // A null fail task means a missing session only shows the snackbar in withSession.
        withSession(new WebhookConfigSaver(this, enabled, provider, days, expired, expiring, url, secret, afterRun), null);
    }

    /**
     * A missing or non-object "config" entry gives an empty object rather than null, so callers
     * can call opt methods on the result right away.
     */
    public static JSONObject extractConfig(Object resObj) throws JSONException {
        JSONObject res = toJsonObject(resObj);
        Object cfg = res.opt("config");
        if (cfg instanceof JSONObject) return (JSONObject) cfg;
        if (cfg instanceof Map) return new JSONObject((Map<?, ?>) cfg);
        return new JSONObject();
    }

    /**
     * Same coercion as extractConfig but for any key; takes the key first and the source second,
     * and never returns null.
     */
    public static JSONObject optObject(String key, JSONObject src) {
        Object v = src.opt(key);
        return v instanceof JSONObject ? (JSONObject) v
                : (v instanceof Map ? new JSONObject((Map<?, ?>) v) : new JSONObject());
    }

    /**
     * Returns silently before the views are bound; a null array counts as zero members.
     */
    public final void updateSummary(JSONArray members) {
        if (summaryView == null || emptyView == null) return;
        int total = members != null ? members.length() : 0;
        int expired = 0;
        for (int i = 0; members != null && i < members.length(); i++) {
            if (ActivityHolder2.isExpired(members.optJSONObject(i))) expired++;
        }
        // For example, 5 members with 2 expired fill the format with 5 and 2, while an empty list
        // shows the plain summary and makes the empty view visible.
        summaryView.setText(total > 0
                ? getString(R.string.ui_member_summary_fmt, total, expired)
                : getString(R.string.ui_member_summary));
        emptyView.setVisibility(total == 0 ? View.VISIBLE : View.GONE);
    }

    public final void updateHint(JSONObject cfg) {
        if (hintView == null) return;
        String base = getString(R.string.ui_member_base_hint);
        // With no config or no stored URL, only the base hint is shown, whatever the enabled flag
        // says.
        if (cfg == null || !cfg.optBoolean("hasWebhookUrl", false)) {
            hintView.setText(base);
            return;
        }
        String provider = providerLabel(cfg.optString("provider", "dingtalk"));
        String status = getString(cfg.optBoolean("enabled", false) ? R.string.ui_member_reminder_on : R.string.ui_member_reminder_off);
        hintView.setText(getString(R.string.ui_member_webhook_status_fmt, base, provider, status));
    }

    /**
     * The title is written straight into the builder params; on OK, ClickActionListener3 gets the
     * callback and both fields with selector 2.
     */
    public final void showInviteDialog(String title, KeyValueListener cb) {
        final EditText nameEt = new EditText(this);
        nameEt.setHint(R.string.ui_admin_name_hint);
        final EditText pwdEt = new EditText(this);
        pwdEt.setHint(R.string.ui_admin_pwd_hint);
        pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout box = new LinearLayout(this);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(50, 20, 50, 0);
        box.addView(nameEt);
        box.addView(pwdEt);
        AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
        ((DialogParams) builder.params).title = title;
        builder.setView(box);
        builder.setPositiveButton(R.string.ui_ok, new ClickActionListener3(cb, nameEt, pwdEt, (byte) 2));
        builder.setNegativeButton(R.string.ui_cancel, null);
        builder.show();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.member_menu, menu);
        MenuItem transferItem = menu.findItem(R.id.menu_transfer_admin);
        // Hidden for non-admins when the menu is built; onPrepareOptionsMenu applies the same rule
        // again, so the item follows later changes to isAdmin.
        if (transferItem != null) transferItem.setVisible(isAdmin);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.menu_refresh) {
            loadMembers();
            return true;
        } else if (id == R.id.menu_transfer_admin) {
            // Only sets the flag and reloads; the transfer picker itself is opened from the reload
            // path that reads openTransfer.
            openTransfer = true;
            loadMembers();
            return true;
        } else if (id == R.id.menu_invite) {
            showInviteDialog(getString(R.string.ui_member_update_invite_title), new MemberActionHandler(this, (byte) 6));
            return true;
        } else if (id == R.id.menu_pwd) {
            final EditText nameEt = new EditText(this);
            nameEt.setHint(R.string.ui_admin_name_hint);
            final EditText pwdEt = new EditText(this);
            pwdEt.setHint(R.string.ui_admin_pwd_hint);
            pwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            final EditText teamPwdEt = new EditText(this);
            teamPwdEt.setHint(R.string.ui_member_new_team_pwd_hint);
            teamPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            final EditText adminPwdEt = new EditText(this);
            adminPwdEt.setHint(R.string.ui_member_new_admin_pwd_hint);
            adminPwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            LinearLayout box = new LinearLayout(this);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setPadding(50, 20, 50, 0);
            box.addView(nameEt);
            box.addView(pwdEt);
            box.addView(teamPwdEt);
            box.addView(adminPwdEt);
            AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
            builder.setTitle(R.string.ui_member_update_pwd_title);
            builder.setView(box);
            // The four fields go to PasswordUpdateClickListener with selector 2; nothing is
            // checked here before the dialog closes.
            builder.setPositiveButton(R.string.ui_ok, new PasswordUpdateClickListener(this, nameEt, pwdEt, teamPwdEt, adminPwdEt, (byte) 2));
            builder.setNegativeButton(R.string.ui_cancel, null);
            builder.show();
            return true;
        } else if (id == R.id.menu_rebind_requests) {
            // A blank team id ends the menu action without any message, yet the item is still
            // reported as handled.
            if (teamId == null || teamId.trim().isEmpty()) return true;
            if (!hasValidSession()) {
                SnackbarHelper.showShort(this, getString(R.string.ui_member_session_invalid));
                return true;
            }
            Map<String, Object> params = new HashMap<>();
            params.put("teamId", teamId);
            params.put("deviceId", deviceId);
            params.put("userId", currentUserId());
            // Asks the cloud function only for pending requests; MemberCallback with selector 1
            // gets the result.
            params.put("status", "pending");
            ParseCloud.callFunctionInBackground("listDeviceRebindRequests", params,
                    new MemberCallback(this, (byte) 1));
            return true;
        } else if (id == R.id.menu_webhook_reminder) {
            if (webhookConfig != null) {
                showWebhookDialog(webhookConfig);
                return true;
            }
            // Creates at most one progress dialog at a time and makes it non-cancelable, so the
            // user waits for the load's success or failure path.
            if (webhookDialog == null || !webhookDialog.isShowing()) {
                String loading = getString(R.string.ui_member_webhook_loading);
                LinearLayout box = new LinearLayout(this);
                box.setOrientation(LinearLayout.HORIZONTAL);
                box.setPadding(48, 28, 48, 16);
                ProgressBar pb = new ProgressBar(this);
                TextView tv = new TextView(this);
                tv.setText(loading);
                tv.setTextSize(15);
                tv.setPadding(24, 0, 0, 0);
                box.addView(pb);
                box.addView(tv);
                AlertDialogBuilder builder = new AlertDialogBuilder(this, 0);
                builder.setView(box);
                ((DialogParams) builder.params).cancelable = false;
                webhookDialog = builder.show();
            }
            // The true flag makes a blank team id show a snackbar; failures go to
            // MemberFailureTask with selector 6.
            loadWithRefresh(true, new MemberActionHandler(this, (byte) 5),
                    new MemberFailureTask(this, (byte) 6));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A blank stored user id runs fail before showing the snackbar, and success is never called in
     * that case.
     */
    public final void withSession(SessionCallback success, Runnable fail) {
        String uid = currentUserId();
        if (uid == null || uid.trim().isEmpty()) {
            if (fail != null) fail.run();
            SnackbarHelper.showShort(this, getString(R.string.ui_member_session_invalid));
            return;
        }
        // A session refreshed for the same team and user is reused for five minutes.
        boolean sessionCached = !uid.trim().isEmpty() && teamId != null && teamId.equals(cachedTeamId)
                && uid.equals(cachedUserId) && ParseUser.getCurrentUser() != null
                && System.currentTimeMillis() - lastRefreshTime < 300000L;
        // A cache hit calls success right away on the calling thread; a miss starts a new thread
        // for each call, with no check for a refresh already running.
        if (sessionCached) {
            success.onSessionReady(uid);
            return;
        }
        new Thread(new BackgroundTask(this, uid, success, fail, (byte) 7),
                "member-session-refresh").start();
    }

    public final void loadWithRefresh(boolean refreshWebhook, MemberActionHandler success,
                                  final Runnable fail) {
        // fail is required: it is always run when the team id is blank, so passing null here would
        // throw.
        if (teamId == null || teamId.trim().isEmpty()) {
            if (refreshWebhook) SnackbarHelper.showShort(this, getString(R.string.ui_member_teamid_empty));
            fail.run();
            return;
        }
        // The loader wraps success and fail, and also gets fail as withSession's own fail path for
        // a missing user id.
        withSession(new WebhookConfigLoader(this, fail, refreshWebhook, success), fail);
    }

    /**
     * Needs a non-blank stored user id and a session that ParseManager confirms for this team; the
     * check runs on the calling thread.
     */
    public final boolean hasValidSession() {
        String uid = currentUserId();
        return uid != null && !uid.trim().isEmpty()
                && ParseManager.getInstance().ensureTempUserSession(teamId, uid);
    }

    /**
     * A zero lastRefreshTime always fails the five-minute test, so the next withSession call takes
     * the refresh path even if the ids still match.
     */
    public final void resetSessionCache() {
        lastRefreshTime = 0L;
        cachedTeamId = "";
        cachedUserId = "";
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Presence is marked online on every resume, before any reload starts.
        reportPresence(true);
        // The first resume follows onCreate's own load, so only later returns to the screen reload
        // the list.
        if (!firstResume) loadMembers();
        firstResume = false;
    }

    @Override
    public final void onPause() {
        // Marked offline before the superclass pause runs.
        reportPresence(false);
        super.onPause();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem transferItem = menu.findItem(R.id.menu_transfer_admin);
        if (transferItem != null) transferItem.setVisible(isAdmin);
        return super.onPrepareOptionsMenu(menu);
    }

    public final void reportPresence(boolean isOnline) {
        // Quietly skips when the team or stored user id is blank, and swallows any exception from
        // the status update so pause and resume always finish.
        if (teamId == null || teamId.trim().isEmpty()) return;
        String uid = PreferencesHelper.getPreferences(this).getString("user_id", "");
        if (uid == null || uid.trim().isEmpty()) return;
        try {
            ParseManager.getInstance().updateMemberStatus(teamId, uid, isOnline);
        } catch (Exception ignored) {}
    }

    /**
     * Always returns a trimmed, non-null id; an empty string means no user is stored.
     */
    public final String currentUserId() {
        String saved = PreferencesHelper.getPreferences(this).getString("user_id", "");
        return saved != null ? saved.trim() : "";
    }
}
