/*
 * Shows stocktake records in a RecyclerView, filters them through a search box, and hosts an
 * expandable quick-actions panel plus export, share, delete, diff-history and web-server buttons.
 * onViewCreated must run first. It sets the dao, builds the adapter, wires the listeners, defines
 * the six export columns and registers exportLauncher, and onResume schedules background work only
 * once dao exists. filterRecords turns allRecords and the trimmed query into filteredRecords,
 * diffs the result into the adapter, and refreshes the empty-state view and the count text.
 * startWebServer starts the web server on the first free port of a ten-port range, onDestroy stops
 * it, and serverRunning drives updateServerUi.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.R;
import com.example.hxhcheckapp.AppDatabase;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CheckBatchesFragment extends androidx.fragment.app.Fragment {

    /**
     * Registered at the end of onViewCreated with a CreateDocumentContract for any MIME type, and
     * its result goes to ExportCallbacks variant 1.
     */
    public androidx.activity.result.ActivityResultLauncher exportLauncher;
    public TextInputEditText searchEditText;
    public RecyclerView recyclerView;
    public CheckProductAdapter adapter;
    public WebServer webServer;
    /**
     * Set true only after a server has started in startWebServer and reset to false when starting
     * fails; updateServerUi reads it to choose the running or stopped state.
     */
    public boolean serverRunning = false;
    public TextView recordCountText;
    public BatchDao dao;
    /**
     * Replaced by a new list on every filterRecords call; allRecords is final, so it is only
     * changed in place and never reassigned.
     */
    public ArrayList<StocktakeRecord> filteredRecords = new ArrayList<>();
    public final ArrayList<StocktakeRecord> allRecords = new ArrayList<>();
    /**
     * Bound to the main looper, so any runnable posted here runs on the UI thread where the views
     * may be touched.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * filterRecords clears this as its first step, and onDestroyView removes it from mainHandler
     * so a queued search cannot run after the view is gone.
     */
    public SearchRunnable pendingSearchRunnable;
    /**
     * showXlsxOnlyWarning treats any value other than 1 as a non-XLSX format.
     */
    public int exportMode = 1; // Default to XLSX
    public android.view.View vbActionsHeader;
    public android.view.View vbActionsBody;
    public android.widget.ImageView vbActionsChevron;
    public android.animation.ValueAnimator expandAnimator;
    public android.view.View emptyStateView;

    // 列定义（字段名与显示名）
    public ArrayList<ColumnDef> columns;

    public List pendingItems;

    @Override
    public final void onResume() {
        super.onResume();
        if (dao != null) {
            BackgroundExecutor.execute(new ExportCallbacks(this, (byte) 0), new ExportCallbacks(this, (byte) 2), null);
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        if (i == 1 && (iArr.length <= 0 || iArr[0] != 0)) {
            SnackbarHelper2.showError(requireView(), getString(R.string.check_storage_permission_denied));
        }
    }

    @Override
    public final void onDestroyView() {
        SearchRunnable runnable = pendingSearchRunnable;
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
            pendingSearchRunnable = null;
        }
        android.animation.ValueAnimator animator = expandAnimator;
        if (animator != null) {
            animator.cancel();
            expandAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebServer server = webServer;
        if (server != null) {
            server.stop();
            webServer = null;
        }
    }

    @Override
    public final void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        dao = AppDatabase.getInstance(requireContext()).getRetailOrderDao();
        RecyclerView recycler = view.findViewById(R.id.check_recycler_view);
        recyclerView = recycler;
        emptyStateView = view.findViewById(R.id.check_empty_state);
        requireContext();
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        Context context = requireContext();
        CheckProductAdapter checkAdapter = new CheckProductAdapter();
        checkAdapter.context = context;
        // The adapter receives its own DAO instance through the cartItems field, and its
        // priceFormatterOwner is ExportCallbacks variant 9.
        checkAdapter.cartItems = AppDatabase.getInstance(context).getRetailOrderDao();
        adapter = checkAdapter;
        checkAdapter.priceFormatterOwner = new ExportCallbacks(this, (byte) 9);
        recyclerView.setAdapter(adapter);
        recordCountText = view.findViewById(R.id.check_tv_record_count);
        searchEditText = (TextInputEditText) view.findViewById(R.id.check_et_batch_search);
        // This local shadows the field only for the null check and listener wiring that follow.
        TextInputEditText searchEditText = this.searchEditText;
        if (searchEditText != null) {
            searchEditText.addTextChangedListener(new BatchSearchWatcher(this, (byte) 12));
            searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this, (byte) 4));
        }
        vbActionsHeader = view.findViewById(R.id.check_layout_vb_actions_header);
        vbActionsBody = view.findViewById(R.id.check_layout_vb_actions_body);
        vbActionsChevron = view.findViewById(R.id.check_iv_vb_actions_chevron);
        // The collapsible panel and its quick buttons are wired only when the layout provides both
        // the header and the body.
        if (vbActionsHeader != null && vbActionsBody != null) {
            View quickExport = view.findViewById(R.id.check_btn_quick_export);
            if (quickExport != null) {
                quickExport.setOnClickListener(new CheckPanelClickListener(this, (byte) 0));
            }
            View quickShare = view.findViewById(R.id.check_btn_quick_share);
            if (quickShare != null) {
                quickShare.setOnClickListener(new CheckPanelClickListener(this, (byte) 1));
            }
            // The saved state from the vb_actions_expanded preference is applied without
            // animation, and it is collapsed when the key is absent.
            boolean expanded = PrefsHolder.prefs(requireContext()).getBoolean("vb_actions_expanded", false);
            setVbActionsExpanded(expanded, false);
            vbActionsHeader.setOnClickListener(new CheckPanelClickListener(this, (byte) 2));
        }
        // These five buttons are used without null checks, so the layout must contain every one of
        // them.
        Button export = (Button)view.findViewById(R.id.check_btn_export);
        export.setOnClickListener(new CheckPanelClickListener(this, (byte) 3));
        Button share = (Button)view.findViewById(R.id.check_btn_share);
        share.setOnClickListener(new CheckPanelClickListener(this, (byte) 4));
        Button deleteAll = (Button)view.findViewById(R.id.check_btn_delete_all);
        deleteAll.setOnClickListener(new CheckPanelClickListener(this, (byte) 5));
        Button diffHistory = (Button)view.findViewById(R.id.check_btn_diff_history);
        diffHistory.setOnClickListener(new CheckPanelClickListener(this, (byte) 6));
        Button webServer = (Button)view.findViewById(R.id.check_btn_web_server);
        webServer.setOnClickListener(new CheckPanelClickListener(this, (byte) 7));
        columns = new ArrayList<>();
        String n0 = getString(R.string.check_col_barcode);
        ColumnDef cols0 = new ColumnDef("barcode", n0);
        columns.add(cols0);
        String n1 = getString(R.string.check_产品名称);
        ColumnDef cols1 = new ColumnDef("productName", n1);
        columns.add(cols1);
        String n2 = getString(R.string.check_col_spec);
        ColumnDef cols2 = new ColumnDef("specification", n2);
        columns.add(cols2);
        String n3 = getString(R.string.check_数量1);
        ColumnDef cols3 = new ColumnDef("quantity", n3);
        columns.add(cols3);
        String n4 = getString(R.string.check_ui_field_area);
        ColumnDef cols4 = new ColumnDef("area", n4);
        columns.add(cols4);
        String n5 = getString(R.string.check_col_save_time);
        ColumnDef cols5 = new ColumnDef("saveTime", n5);
        columns.add(cols5);
        // Registration happens here, before the fragment is started, as the Activity Result API
        // requires.
        exportLauncher = registerForActivityResult(new CreateDocumentContract("*/*"), new ExportCallbacks(this, (byte)1));
    }

    /**
     * Shows or hides the panel body, either snapping to the final state or animating its height
     * over 200 ms, and updates the chevron rotation and the header's content description to match.
     */
    public final void setVbActionsExpanded(boolean expanded, boolean animate) {
        if (vbActionsBody == null) return;
        android.view.View parent = (vbActionsBody.getParent() instanceof android.view.ViewGroup)
                ? (android.view.ViewGroup) vbActionsBody.getParent() : null;
        android.view.ViewGroup.LayoutParams lp = vbActionsBody.getLayoutParams();

        // Snaps when no animation is wanted, when there is no ViewGroup parent, or when the parent
        // has not been laid out yet, because the measurement below needs a real width.
        if (!animate || parent == null || parent.getWidth() <= 0) {
            if (expandAnimator != null) {
                expandAnimator.cancel();
                expandAnimator = null;
            }
            // Restoring WRAP_CONTENT lets the body resize later when its content changes.
            lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
            vbActionsBody.setLayoutParams(lp);
            vbActionsBody.setVisibility(expanded ? android.view.View.VISIBLE : android.view.View.GONE);
            if (vbActionsChevron != null) vbActionsChevron.setRotation(expanded ? 180f : 0f);
            if (vbActionsHeader != null) vbActionsHeader.setContentDescription(getString(expanded ? R.string.check_ui_vb_actions_cd_expanded : R.string.check_ui_vb_actions_cd_collapsed));
            return;
        }

        // 当前实际高度（不可见时为 0）
        boolean wasVisible = vbActionsBody.getVisibility() == android.view.View.VISIBLE;
        // A hidden body counts as height 0, even if it still reports an old height.
        int currentH = wasVisible ? vbActionsBody.getHeight() : 0;

        if (expandAnimator != null) {
            expandAnimator.cancel();
            expandAnimator = null;
        }

        // Measures at exactly the parent's inner width with unbounded height to get the body's
        // natural height; for example, a 1080 px parent with 32 px padding on each side gives
        // 1016.
        int availW = Math.max(0, parent.getWidth() - parent.getPaddingStart() - parent.getPaddingEnd());
        vbActionsBody.measure(
                android.view.View.MeasureSpec.makeMeasureSpec(availW, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED));
        int targetH = vbActionsBody.getMeasuredHeight();
        int measuredH = expanded ? targetH : 0;

        int startH;
        int endH;
        // Expanding makes the body visible at height 0 first so it grows from nothing; collapsing
        // starts from the current height, or from the measured height when the current one reads
        // 0.
        if (expanded) {
            startH = 0;
            endH = measuredH;
            vbActionsBody.setVisibility(android.view.View.VISIBLE);
            lp.height = 0;
            vbActionsBody.setLayoutParams(lp);
        } else {
            startH = currentH > 0 ? currentH : targetH;
            endH = 0;
        }

        android.animation.ValueAnimator va = android.animation.ValueAnimator.ofInt(startH, endH);
        va.setDuration(200L);
        va.setInterpolator(new android.view.animation.DecelerateInterpolator());
        // Both listeners receive the same LayoutParams object that was adjusted above.
        va.addUpdateListener(new ExpandUpdateListener(this, lp, (byte) 3));
        va.addListener(new ExpandAnimatorListener(this, lp, expanded));
        // Kept so that the next call or onDestroyView can cancel an animation that is still
        // running.
        expandAnimator = va;
        va.start();

        if (vbActionsChevron != null) vbActionsChevron.animate().rotation(expanded ? 180f : 0f).setDuration(200).start();
        if (vbActionsHeader != null) vbActionsHeader.setContentDescription(getString(expanded ? R.string.check_ui_vb_actions_cd_expanded : R.string.check_ui_vb_actions_cd_collapsed));
    }

    public final void filterRecords() {
        // Clearing this first marks that no search is queued any more, even when the guards below
        // return early.
        pendingSearchRunnable = null;
        if (!isAdded()) return;
        if (getView() == null || adapter == null) return;

        AppCompatEditText et = searchEditText;
        // A missing search field behaves like an empty query, which keeps every record.
        String query = (et == null) ? "" : et.getText().toString().trim();
        ArrayList<StocktakeRecord> filtered = new ArrayList<>();
        if (allRecords != null && !allRecords.isEmpty()) {
            if (query == null || query.isEmpty()) {
                filtered.addAll(allRecords);
            } else {
                // Matching is case-insensitive with Locale.ROOT, testing productName first and
                // barcode only if the name did not match; the query "ABC" matches a record whose
                // barcode is "x-abc-1" even when its name lacks it.
                String q = query.toLowerCase(Locale.ROOT);
                for (StocktakeRecord record : allRecords) {
                    if (record == null) continue;
                    boolean matched = false;
                    if (record.productName != null && !record.productName.isEmpty()) {
                        matched = record.productName.toLowerCase(Locale.ROOT).contains(q);
                    }
                    if (!matched && record.barcode != null && !record.barcode.isEmpty()) {
                        matched = record.barcode.toLowerCase(Locale.ROOT).contains(q);
                    }
                    if (matched) filtered.add(record);
                }
            }
        }

        filteredRecords = filtered;
        CheckProductAdapter adapter2 = adapter;
        Objects.requireNonNull(adapter2);
        // The adapter gets its own copy, so it never shares the filteredRecords list object.
        ArrayList<StocktakeRecord> newItems = new ArrayList<>(filtered);
        ArrayList<StocktakeRecord> oldItems = adapter2.items;
        if (oldItems == null) oldItems = new ArrayList<>();
        // The diff is computed between the old and new lists, and items is swapped before
        // dispatchUpdatesTo, so the adapter reads the new list when it is notified.
        DiffResult result = ThemeAttributeUtils.computeDiff(new RecordDiffCallback(oldItems, newItems, (byte) 1));
        adapter2.items = newItems;
        result.dispatchUpdatesTo(adapter2);

        // 更新空状态视图
        if (emptyStateView != null && recyclerView != null) {
            // These two flags separate "no records at all" from "records exist but the search
            // matched none", and each case shows its own title, hint and icon.
            boolean isEmpty = (allRecords == null || allRecords.isEmpty());   // 当前列表是否真的空
            boolean filteredEmpty = filteredRecords == null || filteredRecords.isEmpty(); // 是否被搜索过滤为空

            emptyStateView.setVisibility(filteredEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(filteredEmpty ? View.GONE : View.VISIBLE);

            if (filteredEmpty) {
                TextView emptyTitle = emptyStateView.findViewById(R.id.check_tv_empty_title);
                TextView emptySubtitle = emptyStateView.findViewById(R.id.check_tv_empty_subtitle);
                ImageView emptyIcon = emptyStateView.findViewById(R.id.check_iv_empty_icon);

                if (isEmpty) {
                    if (emptyTitle != null) emptyTitle.setText(getString(R.string.check_empty_no_stocktake));
                    if (emptySubtitle != null) emptySubtitle.setText(getString(R.string.check_empty_stocktake_hint));
                    if (emptyIcon != null) emptyIcon.setImageResource(R.drawable.check_ic_list);
                } else {
                    if (emptyTitle != null) emptyTitle.setText(getString(R.string.check_ui_vb_search_empty_title));
                    if (emptySubtitle != null) emptySubtitle.setText(getString(R.string.check_ui_vb_search_empty_hint));
                    if (emptyIcon != null) emptyIcon.setImageResource(R.drawable.check_ic_search);
                }
            }
        }
        // With no records the text is blank, with no query it shows the total, and otherwise it
        // shows matches against the total, for example 3 and 20.
        int i = filteredRecords.size();
        int total = allRecords.size();
        TextView tv = recordCountText;
        if (tv != null) {
            if (total <= 0) {
                tv.setText("");
            } else if (query == null || query.isEmpty()) {
                tv.setText(getString(R.string.check_ui_vb_record_count, Integer.valueOf(total)));
            } else {
                tv.setText(getString(R.string.check_ui_vb_search_count, Integer.valueOf(i), Integer.valueOf(total)));
            }
        }
        // Jumps to the top only for a non-empty query that found something, so clearing the search
        // keeps the scroll position.
        if (query != null && !query.isEmpty() && !filteredRecords.isEmpty()) {
            RecyclerView rv = recyclerView;
            if (rv != null) {
                rv.scrollToPosition(0);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.check_activity_view_batches, viewGroup, false);
    }

    /**
     * Builds the export-format dialog; Cancel closes it through DialogCancelListener, and Next
     * hands the radio group, the dialog, the records and z to ExportNextListener.
     */
    public final void showExportDialog(List<StocktakeRecord> list, boolean z) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.check_CustomAlertDialog);
        android.view.View inflate = getLayoutInflater().inflate(R.layout.check_dialog_export_format, (ViewGroup) null);
        builder.setView(inflate);
        AlertDialog create = builder.create();
        RadioGroup radioGroup = inflate.findViewById(R.id.check_rg_export_format);
        Button button = inflate.findViewById(R.id.check_btn_cancel);
        Button button2 = inflate.findViewById(R.id.check_btn_next);
        button.setOnClickListener(new DialogCancelListener(create, (byte) 3));
        button2.setOnClickListener(new ExportNextListener(this, radioGroup, create, list, z));
        create.show();
    }

    /**
     * Returns the port that started, or 0 on failure after showing a snackbar. It tries ports i to
     * i+9 in order and stops any running server first.
     */
    public final int startWebServer(int i, String str) {
        String str2;
        boolean portsBusy = false;
        Exception e;
        try {
            WebServer server = webServer;
            if (server != null) {
                server.stop();
            }
            int i2 = 0;
            IOException lastError = null;
            while (true) {
                if (i2 < 10) {
                    int i3 = i + i2;
                    try {
                        webServer = new WebServer(requireContext(), i3, str);
                        webServer.start(true);
                    } catch (IOException e3) {
                        lastError = e3;
                        WebServer server3 = webServer;
                        if (server3 != null) {
                            try {
                                server3.stop();
                            } catch (Exception e2) {
                            }
                            webServer = null;
                        }
                        i2++;
                        continue;
                    }
                    // Only this path sets serverRunning true and shows the notification.
                    serverRunning = true;
                    PushNotifier.show(requireContext());
                    return i3;
                } else {
                    // 所有端口均被占用
                    portsBusy = true;
                    // After ten failures the message names the range, for example 8080 to 8089,
                    // and carries the last IOException as its cause; the catch below handles it.
                    throw new Exception(getString(R.string.check_web_server_ports_busy, Integer.valueOf(i), Integer.valueOf((i + 10) - 1)), lastError);
                }
            }
        } catch (Exception e4) {
            e = e4;
            e.printStackTrace();
            serverRunning = false;
            webServer = null;
            str2 = getString(R.string.check_web_server_start_failed_prefix, String.valueOf(e.getMessage()));
            if (portsBusy) {
                str2 = new StringBuilder(str2).append(getString(R.string.check_web_server_port_advice)).toString();
            }
            SnackbarHelper2.showInfo(requireView(), str2);
            return 0;
        }
    }

    /**
     * While running, the status is green, button is disabled, button2 is enabled and viewGroup is
     * shown (0 is View.VISIBLE); otherwise these are reversed and the group is set to 8
     * (View.GONE).
     */
    public final void updateServerUi(TextView textView, Button button, Button button2, ViewGroup viewGroup) {
        if (serverRunning) {
            textView.setText(getString(R.string.check_web_server_status_running));
            textView.setTextColor(getResources().getColor(R.color.check_green, (Resources.Theme) null));
            button.setEnabled(false);
            button2.setEnabled(true);
            viewGroup.setVisibility(0);
            return;
        }
        textView.setText(getString(R.string.check_ui_server_stopped));
        textView.setTextColor(getResources().getColor(R.color.check_error_red, (Resources.Theme) null));
        button.setEnabled(true);
        button2.setEnabled(false);
        viewGroup.setVisibility(8);
    }

    public final void showXlsxOnlyWarning(List<StocktakeRecord> list) {
        // The warning appears only outside XLSX mode and only when ProductRecord reports at least
        // one highlighted record.
        if (exportMode != 1) {
            int highlightCount = ProductRecord.getHighlightCount(list);
            if (highlightCount > 0) {
                int i = highlightCount;
                SnackbarHelper2.showError(requireView(), getString(R.string.check_export_highlight_xlsx_only, Integer.valueOf(i)));
            }
        }
    }

    /**
     * pattern is a regular expression that must match the whole file name, so ".*\\.tmp" deletes
     * "a.tmp" but not "a.tmp.bak". Directories themselves are kept, a null listFiles result
     * deletes nothing, and failed deletes are ignored.
     */
    public static void deleteFilesMatching(File file, String pattern) {
        final File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFilesMatching(child, pattern); // 递归删除子目录中的匹配文件
                } else {
                    if (child.getName().matches(pattern)) {
                        child.delete(); // 删除匹配的文件
                    }
                }
            }
        }
    }
}
