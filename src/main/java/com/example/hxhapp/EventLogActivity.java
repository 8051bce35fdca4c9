/*
 * Shows a paged, team-scoped event log in two tabs: product change logs and team notification
 * logs. selectTab, onSearch and reload reset paging and call loadLogs. loadLogs reads the current
 * team id from preferences, builds a request map (page, limit 20, and on the product tab optional
 * operation and keyword filters) and calls CloudApi.invoke with a CloudCallback that carries a
 * per-request sequence number. isStaleRequest compares such a number against the latest one
 * issued. onPageLoaded and showLoadError update the list, summary, load-more button and state
 * panel. The remaining helpers turn raw log maps into display strings and colors, treating missing
 * or malformed fields as empty.
 */
package com.example.hxhapp;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.BaseActivity;
import unnamed.CloudApi;
import unnamed.CloudCallback;
import unnamed.DropdownAdapter;
import unnamed.EdgeToEdgeHelper;
import unnamed.EventLogClickListener;
import unnamed.HttpStatusMapper;
import unnamed.InputTextHelper;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.InsetsControllerLegacy;
import unnamed.InsetsHelper;
import unnamed.MultiTypeAdapter;
import unnamed.PreferencesHelper;
import unnamed.ProductFilterListener;
import unnamed.SearchEditorActionListener;
import unnamed.SnackbarHelper;
import unnamed.SoftKeyboardController;
import unnamed.TabSelectionListener;
import unnamed.ToolbarActionListener;

public class EventLogActivity extends BaseActivity {

    /**
     * Indexed by the operation spinner position. Index 0, "all", means no operation filter is
     * sent.
     */
    public static final String[] OPERATIONS = {"all", "create", "update", "delete"};
    /** OPERATIONS under the names the list and detail handlers use. */
    public static final String[] LOG_TYPES = OPERATIONS, LOG_MODES = OPERATIONS, LABELS = OPERATIONS;

    public MaterialToolbar toolbar;
    public TabLayout tabLayout;
    public Spinner operationSpinner;
    public View filterDivider;
    public View filterCard;
    public EditText keywordInput;
    public ImageButton searchButton;
    public TextView summaryText;
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView logList;
    public View stateContainer;
    public TextView stateText;
    public Button retryButton;
    public CircularProgressIndicator loadingProgress;
    public Button loadMoreButton;

    /**
     * Holds every page loaded so far. A reset clears it, and the list adapter is notified after
     * each change.
     */
    public final ArrayList<Map<?, ?>> logItems = new ArrayList<>();
    public DropdownAdapter logAdapter;

    public String currentTab = "product";
    /**
     * 1-based page number sent to the server. selectTab and reload put it back to 1.
     */
    public int currentPage = 1;
    public long totalCount = 0;
    public String keyword = "";
    /**
     * Incremented by every loadLogs call, so only the most recent request's number equals it.
     */
    public int requestSequence = 0;
    public boolean loading = false;
    // 代码切换标签页期间置为true，避免重复加载
    public boolean tabSwitchingProgrammatically = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdgeHelper.apply(getWindow(), false);
        setContentView(R.layout.activity_event_log);
        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tab_layout);
        operationSpinner = findViewById(R.id.operation_spinner);
        filterDivider = findViewById(R.id.filter_divider);
        filterCard = findViewById(R.id.filter_card);
        keywordInput = findViewById(R.id.keyword_edit_text);
        searchButton = findViewById(R.id.search_button);
        summaryText = findViewById(R.id.summary_text);
        swipeRefresh = findViewById(R.id.swipe_refresh);
        logList = findViewById(R.id.event_log_list_view);
        stateContainer = findViewById(R.id.state_container);
        stateText = findViewById(R.id.state_text);
        retryButton = findViewById(R.id.retry_button);
        loadingProgress = findViewById(R.id.loading_progress);
        loadMoreButton = findViewById(R.id.load_more_button);

        View rootView = findViewById(R.id.event_log_root);
        View appBarLayout = findViewById(R.id.event_log_appbar);
        // 为根布局设置窗口内边距监听，作用于顶部栏
        InsetsHelper.setInsetsListener(rootView, new MultiTypeAdapter(appBarLayout, (byte) 14));
        // 立即请求应用内边距
        rootView.requestApplyInsets();

        // Masks uiMode down to its night bits; true only when the system reports night mode.
        boolean isDarkModeOn = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        SoftKeyboardController keyboardController = new SoftKeyboardController(decorView);
        // 按系统版本选择系统栏控制器实现
        int sdkInt = Build.VERSION.SDK_INT;
        InsetsControllerBase insetsController;
        // Picks the system-bar controller by API level: 35 and up, 30 to 34, and the legacy path
        // below 30.
        if (sdkInt >= 35) {
            insetsController = new InsetsControllerApi35(window, keyboardController);
        } else if (sdkInt >= 30) {
            insetsController = new InsetsControllerApi30(window, keyboardController);
        } else {
            insetsController = new InsetsControllerLegacy(window, keyboardController);
        }
        // 系统栏图标颜色随深色模式调整
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(!isDarkModeOn);

        toolbar.setNavigationOnClickListener(new EventLogClickListener(this, (byte) 2));
        toolbar.inflateMenu(R.menu.menu_event_log);
        // 注册菜单点击事件
        toolbar.setOnMenuItemClickListener(new ToolbarActionListener(this));

        tabLayout.addTab(tabLayout.newTab().setText(R.string.event_log_tab_product));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.event_log_tab_notification));
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this, (byte) 1));

        ArrayAdapter<CharSequence> operationAdapter = ArrayAdapter.createFromResource(
                this, R.array.event_log_operation_options, android.R.layout.simple_spinner_item);
        operationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        operationSpinner.setAdapter(operationAdapter);
        operationSpinner.setOnItemSelectedListener(new ProductFilterListener(this));

        searchButton.setOnClickListener(new EventLogClickListener(this, (byte) 0));
        keywordInput.setOnEditorActionListener(new SearchEditorActionListener(this, (byte) 0));
        retryButton.setOnClickListener(new EventLogClickListener(this, (byte) 1));
        logAdapter = new DropdownAdapter(this, (byte) 2);
        logList.setLayoutManager(new LinearLayoutManager(this));
        logList.setAdapter(logAdapter);
        swipeRefresh.setColorSchemeResources(R.color.app_theme_color);
        swipeRefresh.setOnRefreshListener(new ToolbarActionListener(this));
        loadMoreButton.setOnClickListener(new EventLogClickListener(this, (byte) 3));

        // Selecting the product tab here also performs the first load, with the product filters
        // visible.
        selectTab("product");
    }

    /**
     * Resets to page 1 and picks up the current keyword. The operation spinner and filter controls
     * are shown only on the product tab.
     */
    public final void selectTab(String tab) {
        currentTab = tab;
        currentPage = 1;
        keyword = keywordInput.getText() != null
                ? InputTextHelper.getText(keywordInput) : "";

        boolean product = "product".equals(tab);
        operationSpinner.setVisibility(product ? View.VISIBLE : View.GONE);
        filterDivider.setVisibility(product ? View.VISIBLE : View.GONE);
        filterCard.setVisibility(product ? View.VISIBLE : View.GONE);
        int targetIndex = "product".equals(tab) ? 0 : 1;
        // The tab is selected only when it differs from the current one, which avoids a redundant
        // selection event.
        if (tabLayout.getSelectedTabPosition() != targetIndex) {
            TabLayout.Tab targetTab = tabLayout.getTabAt(targetIndex);
            if (targetTab != null) {
                // The flag is raised only around select(), and finally clears it even if select
                // throws, so later user taps are never mistaken for code-driven switches.
                tabSwitchingProgrammatically = true;
                try{targetTab.select();} finally{tabSwitchingProgrammatically = false;}
            }
        }
        // Every tab change starts a fresh load that replaces the list.
        loadLogs(true);
    }

    public final void onSearch() {
        // The keyword is captured when search is triggered, not while typing; paging requests
        // reuse this stored value.
        keyword = keywordInput.getText() != null ? InputTextHelper.getText(keywordInput) : "";
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // The keyboard is hidden and focus cleared before reloading, so the results are not
            // covered.
            if (imm != null) imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            currentFocus.clearFocus();
        }
        reload();
    }

    public final void reload() {
        currentPage = 1;
        loadLogs(true);
    }

    /**
     * With reset true, page 1 replaces the list behind a full-screen spinner. With reset false,
     * the existing list stays and only the load-more button shows a loading state.
     */
    public final void loadLogs(boolean reset) {
        String teamId = "";
        try {
            // Any failure reading preferences is treated the same as having no team.
            teamId = PreferencesHelper.getPreferences(this).getString("current_team_id", "");
        } catch (Exception ignored) {}

        // Without a team nothing is requested: the list is cleared and a message is shown with no
        // retry button, since retrying cannot help.
        if (teamId == null || teamId.trim().isEmpty()) {
            loading = false;
            logItems.clear();
            if (logAdapter != null) logAdapter.notifyDataSetChanged();
            if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
            summaryText.setVisibility(View.GONE);
            loadMoreButton.setVisibility(View.GONE);
            showState(getString(R.string.event_log_need_team), false);
            return;
        }

        if (reset) {
            logItems.clear();
            if (logAdapter != null) logAdapter.notifyDataSetChanged();
            summaryText.setVisibility(View.GONE);
            loadingProgress.setVisibility(View.VISIBLE);
            stateContainer.setVisibility(View.GONE);
            logList.setVisibility(View.GONE);
            loadMoreButton.setVisibility(View.GONE);
        } else {
            // Disabling the button while a page is in flight prevents double taps from requesting
            // the same page twice. onPageLoaded and showLoadError re-enable it.
            loadMoreButton.setEnabled(false);
            loadMoreButton.setText(R.string.common_loading);
        }

        // 请求序号用于丢弃过期的回调
        final int seq = ++requestSequence;
        loading = true;
        if ("product".equals(currentTab)) {
            // The position is clamped into 0..3: an unselected spinner reports -1, which becomes 0
            // ("all"), and anything past 3 becomes 3.
            int operationIndex = Math.max(0, Math.min(OPERATIONS.length - 1, operationSpinner.getSelectedItemPosition()));
            String operation = OPERATIONS[operationIndex];
            int page = currentPage;
            String currentKeyword = keyword;
            CloudCallback callback = new CloudCallback(this, seq, reset, (byte) 0);
            if (teamId.trim().isEmpty()) {
                callback.onError(CloudApi.errorMessage(R.string.cloud_err_team_id_required));
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put("teamId", teamId);
                data.put("page", page);
                data.put("limit", 20);
                // The operation is sent only when it is a real filter; "all" is sent as no key at
                // all.
                if (operation != null && !operation.trim().isEmpty() && !"all".equals(operation)) {
                    data.put("operation", operation);
                }
                if (currentKeyword != null && !currentKeyword.trim().isEmpty()) {
                    // The keyword is sent trimmed, and only when non-blank.
                    data.put("keyword", currentKeyword.trim());
                }
                data.put("deviceId", "android_app");
                CloudApi.invoke("getProductChangeLogs", data, callback, R.string.cloud_op_query_event_log);
            }
        } else {
            // The notification tab ignores the operation and keyword filters and sends only team,
            // page and limit.
            int page = currentPage;
            CloudCallback callback = new CloudCallback(this, seq, reset, (byte) 1);
            if (teamId.trim().isEmpty()) {
                callback.onError(CloudApi.errorMessage(R.string.cloud_err_team_id_required));
            } else {
                HashMap<String, Object> data = new HashMap<>();
                data.put("teamId", teamId);
                data.put("page", page);
                data.put("limit", 20);
                data.put("deviceId", "android_app");
                CloudApi.invoke("getTeamNotificationLogs", data, callback, R.string.cloud_op_query_event_log);
            }
        }
    }


    public final boolean isStaleRequest(int seq) {
        // A request is stale when a newer one has been issued or the activity is going away, so
        // its result must not touch the views.
        return seq != requestSequence || isFinishing() || isDestroyed();
    }

    /**
     * Appends or replaces the rows with the map entries of result["logs"], skipping non-map
     * elements. It checks only activity state, not the sequence number.
     */
    public final void onPageLoaded(Map<?, ?> result, boolean reset) {
        if (isFinishing() || isDestroyed()) return;
        Object logsObj = result.get("logs");
        Object totalObj = result.get("total");
        if (reset) logItems.clear();
        if (logsObj instanceof List) {
            for (Object o : (List<?>) logsObj) {
                if (o instanceof Map) logItems.add((Map<?, ?>) o);
            }
        }
        // When the server omits a numeric total, the number of rows held locally is used instead,
        // which then hides load-more.
        totalCount = totalObj instanceof Number ? ((Number) totalObj).longValue() : logItems.size();
        logAdapter.notifyDataSetChanged();
        // Assumes 20 rows per page: on page 2 with a total of 45, 40 < 45 keeps the load-more
        // button visible; with a total of 40 it hides.
        boolean hasMore = currentPage * 20L < totalCount;
        loadMoreButton.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        loadMoreButton.setEnabled(true);
        loadMoreButton.setText(R.string.event_log_btn_load_more);
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        // An empty result shows the tab-specific empty message, with the retry button relabelled
        // as refresh.
        if (logItems.isEmpty()) {
            summaryText.setVisibility(View.GONE);
            showState("product".equals(currentTab)
                    ? getString(R.string.event_log_empty_product)
                    : getString(R.string.event_log_empty_notification), true);
            retryButton.setText(R.string.event_log_btn_refresh);
            return;
        }
        // The summary shows the server total, not the number of rows loaded so far.
        summaryText.setText(getString(R.string.event_log_summary_fmt, totalCount));
        summaryText.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
        stateContainer.setVisibility(View.GONE);
        logList.setVisibility(View.VISIBLE);
    }

    /**
     * When rows are already on screen, a failure shows only a snackbar and keeps them. When the
     * list is empty, the failure fills the state panel with a retry button.
     */
    public final void showLoadError(String message) {
        if (isFinishing() || isDestroyed()) return;
        if (swipeRefresh != null) swipeRefresh.setRefreshing(false);
        loadMoreButton.setEnabled(true);
        loadMoreButton.setText(R.string.event_log_btn_load_more);
        // A null or blank message is replaced by the generic unknown-error text before formatting.
        String safe = message == null || message.trim().isEmpty()
                ? getString(R.string.event_log_error_unknown) : message;
        String msg = getString(R.string.event_log_load_failed, safe);
        if (logItems.isEmpty()) {
            showState(msg, true);
            retryButton.setText(R.string.event_log_btn_retry);
        } else {
            SnackbarHelper.showShort(this, msg);
        }
    }

    /**
     * Hides both the spinner and the list and shows the message. The retry button appears only
     * when showRetry is true.
     */
    public final void showState(String message, boolean showRetry) {
        loadingProgress.setVisibility(View.GONE);
        logList.setVisibility(View.GONE);
        stateContainer.setVisibility(View.VISIBLE);
        stateText.setText(message);
        retryButton.setVisibility(showRetry ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds "name（role）". A missing name becomes the unknown-operator text, and the role is still
     * added unless the record is a delete or purge.
     */
    public final String operatorLabel(Map<?, ?> log) {
        String operatorName = getStringField("operatorName", log);
        String label = operatorName.isEmpty() ? getString(R.string.event_log_unknown_operator) : operatorName;
        String operatorRole = getStringField("operatorRole", log);
        if (!operatorRole.isEmpty()) {
            // 无操作人名称的删除类记录不附加角色
            if (operatorName.isEmpty()) {
                String action = getStringField("action", log);
                boolean deleted = "softDelete".equals(action)
                        || "delete".equals(action)
                        || getBooleanField("isTombstonePurge", log);
                if (deleted) return label;
            }
            label = HttpStatusMapper.join(label, "（", operatorRole, "）");
        }
        return label;
    }

    public final String actionLabel(Map<?, ?> log) {
        // The purge flag wins over the action field. Any action other than create, softDelete or
        // delete, including a missing one, is shown as an update.
        if (getBooleanField("isTombstonePurge", log)) return getString(R.string.event_log_action_purge);
        switch (getStringField("action", log)) {
            case "create": return getString(R.string.event_log_action_create);
            case "softDelete": return getString(R.string.event_log_action_soft_delete);
            case "delete": return getString(R.string.event_log_action_delete);
            default: return getString(R.string.event_log_action_update);
        }
    }

    public final String statusLabel(Map<?, ?> log) {
        // Delivered wins regardless of expiry. Otherwise expiresAt must parse as a UTC instant
        // such as "...T10:00:00Z"; unparsable or missing values fall through to plain undelivered.
        if (getBooleanField("isDelivered", log)) return getString(R.string.event_log_status_delivered);
        String expiresAt = getStringField("expiresAt", log);
        if (!expiresAt.isEmpty()) {
            try {
                if (Instant.parse(expiresAt).isBefore(Instant.now())) {
                    return getString(R.string.event_log_status_expired_undelivered);
                }
            } catch (Exception ignored) {}
        }
        return getString(R.string.event_log_status_undelivered);
    }

    public final void appendLine(StringBuilder sb, int labelRes, String value) {
        sb.append(getString(labelRes)).append("：");
        // A null or empty value is written as "-" so every label still gets a line.
        sb.append(value == null || value.isEmpty() ? "-" : value).append("\n");
    }

    /**
     * Only maps are printed. They are pretty-printed as JSON with 2-space indent; if that throws,
     * the map's own string form is appended instead.
     */
    public final void appendRawData(StringBuilder sb, Object data) {
        if (!(data instanceof Map)) return;
        try {
            sb.append(getString(R.string.event_log_lbl_raw_data)).append("：\n");
            sb.append(new JSONObject((Map<?, ?>) data).toString(2));
        } catch (Exception ex) {
            sb.append(getString(R.string.event_log_lbl_raw_data)).append("：").append(data);
        }
    }

    /**
     * Tries three formats in order: a UTC instant, an offset timestamp (both converted to the
     * device zone), then a plain "yyyy-MM-dd HH:mm:ss" kept as is. If none parse, the trimmed
     * input is returned. raw must not be null.
     */
    public static String formatDateTime(String raw) {
        if (raw.trim().isEmpty()) return "-";
        String value = raw.trim();
        try {
            return LocalDateTime.ofInstant(Instant.parse(value), ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ignored) {}
        try {
            return OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ignored) {}
        try {
            return LocalDateTime.parse(value, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US))
                    .format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        } catch (Exception ignored) {}
        return value;
    }

    /**
     * Keeps at most the first 10 characters and removes dashes, so an ISO timestamp becomes
     * yyyyMMdd. Input without a dash is returned trimmed but not shortened.
     */
    public static String compactDate(String raw) {
        if (raw.trim().isEmpty()) return "-";
        String value = raw.trim();
        if (value.length() > 10) value = value.substring(0, 10);
        if (value.contains("-")) return value.replace("-", "");
        return raw.trim();
    }

    /**
     * Accepts the first 10 characters as an ISO date, or as yyyyMMdd, and returns null when
     * neither parses.
     */
    public static LocalDate parseDate(String raw) {
        if (raw.trim().isEmpty()) return null;
        String value = raw.trim();
        if (value.length() > 10) value = value.substring(0, 10);
        try { return LocalDate.parse(value); } catch (Exception ignored) {}
        try { return LocalDate.parse(value, DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)); } catch (Exception ignored) {}
        return null;
    }

    /**
     * Appends a day count relative to today in the device zone. For example, 3 days in the past
     * gives the expired text with 3, 0 gives the today text, and 5 gives five days left.
     * Unparsable dates are shown compacted with no suffix.
     */
    public final String formatExpiry(String raw) {
        String compact = compactDate(raw);
        if ("-".equals(compact)) return compact;
        LocalDate date = parseDate(raw);
        if (date == null) return compact;
        long days = ChronoUnit.DAYS.between(LocalDate.now(), date);
        String suffix;
        if (days < 0) suffix = getString(R.string.event_log_days_expired, Math.abs(days));
        else if (days == 0) suffix = getString(R.string.event_log_days_today);
        else suffix = getString(R.string.event_log_days_left, days);
        return HttpStatusMapper.join(compact, "（", suffix, "）");
    }

    /**
     * Past dates use the error color; today through 7 days ahead use the expiring color. Later or
     * unparsable dates use secondary text.
     */
    public final int expiryColor(String raw) {
        LocalDate date = parseDate(raw);
        if (date == null) return getColor(R.color.text_secondary);
        long days = ChronoUnit.DAYS.between(LocalDate.now(), date);
        if (days < 0) return getColor(R.color.feedback_error);
        if (days <= 7) return getColor(R.color.status_expiring_text);
        return getColor(R.color.text_secondary);
    }

    /**
     * data must not be null; only the empty string is replaced.
     */
    public static String orDash(String data) {
        return data.isEmpty() ? "-" : data;
    }

    /**
     * A null map, a missing key, or a value whose text is "null" (as JSONObject.NULL prints) all
     * yield "", so callers can test isEmpty instead of null.
     */
    public static String getStringField(String key, Map<?, ?> data) {
        Object value = data != null ? data.get(key) : null;
        if (value == null) return "";
        String text = String.valueOf(value);
        return "null".equals(text) ? "" : text;
    }

    /**
     * Only an actual Boolean true counts; the string "true" or a missing key gives false.
     */
    public static boolean getBooleanField(String key, Map<?, ?> data) {
        Object value = data != null ? data.get(key) : null;
        return value instanceof Boolean && (Boolean) value;
    }
    /* The helpers above under the names the log list and detail dialog call. */
    public static String readString(String key, Map<?, ?> data) {
        return getStringField(key, data);
    }

    public static boolean readBoolean(String key, Map<?, ?> data) {
        return getBooleanField(key, data);
    }

    public static String formatTime(String raw) {
        return formatDateTime(raw);
    }

    public static String formatDate(String raw) {
        return compactDate(raw);
    }

    public final void appendField(StringBuilder sb, int labelRes, String value) {
        appendLine(sb, labelRes, value);
    }

    public final void appendData(StringBuilder sb, Object data) {
        appendRawData(sb, data);
    }

    public final String resolveOperator(Map<?, ?> log) {
        return operatorLabel(log);
    }

    public final String resolveAction(Map<?, ?> log) {
        return actionLabel(log);
    }

    public final String resolveStatus(Map<?, ?> log) {
        return statusLabel(log);
    }
}
