/*
 * View model of the Compose product archive screen. It holds the screen state (a CategoryState in
 * uiState) and the two DAOs, loads the catalogue categories, the batches and their statistics off
 * the main thread, and applies the screen's edits (tab, form fields, filters, new categories, saved
 * batches, messages).
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;
import com.example.hxhapp.parse.ParseSyncManager;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class ProductArchiveViewModel extends AndroidViewModel {
    /* The state flow under the name the older screens read it by. */
    public static final class StateView {
        public final MutableStateFlow source;

        StateView(MutableStateFlow source) {
            this.source = source;
        }
    }

    public final Application application;
    public final Context context;
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(CategoryState.initial());
    public final MutableStateFlow state = uiState;
    public final StateView stateView = new StateView(uiState);
    public final ZipFileRepository archiveDao;
    public final Object catalogDao;
    /* Where the expiry threshold (days) is kept; ReminderScheduler.daysOf reads it. */
    public final Context daysConfig;
    public Job reloadJob;
    public File pendingImportFile;

    public ProductArchiveViewModel(Application application) {
        super(application);
        this.application = application;
        this.context = application;
        this.daysConfig = application;
        AppDatabase db = AppDatabase.getInstance(application);
        this.archiveDao = db.getProductBatchDao();
        this.catalogDao = db.getProductDao();
        refresh();
    }

    private void update(int slot, Object value) {
        Object current;
        do {
            current = uiState.getValue();
        } while (!uiState.compareAndSet(current, ((CategoryState) current).with(slot, value)));
    }

    private void background(Runnable work) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> {
                    work.run();
                    return kotlin.Unit.INSTANCE;
                });
    }

    public void refresh() {
        String teamId = PreferencesHelper.getPreferences(application).getString("current_team_id", "");
        update(17, teamId != null && !teamId.isEmpty());
        refreshProducts(true);
        refreshBatches();
        reloadRules();
    }

    /* Reads the stored return rules into the state (StatsLoadCoroutine stage 2). */
    public void reloadRules() {
        new StatsLoadCoroutine(this, null, (byte) 2).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    /*
     * The settings' add-rule dialog: checks and stores a return rule as the classic settings do
     * (keywords split on either comma, days at least 1; the name defaults to the first keyword).
     * Whether it was added; a refused rule is told by its message.
     */
    public boolean addReturnRule(String name, String keywords, String days) {
        ArrayList<String> words = new ArrayList<>();
        for (String word : (keywords == null ? "" : keywords).split("[,，]")) {
            if (!word.trim().isEmpty()) words.add(word.trim());
        }
        int message = 0;
        int count = 0;
        try {
            count = Integer.parseInt(days == null ? "" : days.trim());
            if (count < 1) message = R.string.settings_rule_days_too_small;
        } catch (NumberFormatException e) {
            message = R.string.settings_rule_days_invalid;
        }
        if (words.isEmpty()) message = R.string.settings_rule_keywords_empty;
        if (message != 0) {
            postMessage(new ErrorEvent(getString(message)));
            return false;
        }
        String title = name == null || name.trim().isEmpty() ? words.get(0) : name.trim();
        ArrayList rules = ReturnRules.loadRules(application);
        rules.add(new KeywordEntry("rule_" + System.currentTimeMillis(), title, words, count));
        ReturnRules.saveRules(application, rules);
        reloadRules();
        postMessage(new ErrorEvent(getString(R.string.settings_rule_added)));
        return true;
    }

    /* Reloads the catalogue's categories; with showLoading the screen shows it is busy meanwhile. */
    public void refreshProducts(boolean showLoading) {
        if (showLoading) update(9, true);
        background(() -> {
            List<String> categories = (List<String>) RoomRunner.run(((ProductDaoImpl) catalogDao).database, true, false, new ExportState((byte) 8));
            update(3, new ArrayList<>(new TreeSet<>(categories)));
            update(9, false);
        });
    }

    /*
     * Reloads the batches, the dashboard's statistics (StatsLoadCoroutine stage 1) and the
     * statistics screen's (stage 3) from them.
     */
    public void refreshBatches() {
        background(() -> {
            update(14, archiveDao.getAllSettings());
            new StatsLoadCoroutine(this, null, (byte) 1).invokeSuspend(kotlin.Unit.INSTANCE);
            new StatsLoadCoroutine(this, null, (byte) 3).invokeSuspend(kotlin.Unit.INSTANCE);
        });
    }

    /*
     * The dashboard's 更新商品目录: the classic cloud catalogue download (MainActivityTask mode 8)
     * off the main thread, its outcome told as a message, then the categories reloaded;
     * updatingCatalog shows meanwhile.
     */
    public Object runCatalogSync(Object unused, Object continuation) {
        update(27, true);
        background(() -> {
            try {
                postMessage(new ErrorEvent(resolveString(R.string.check_import_done, MainActivityTask.downloadCatalog(application))));
            } catch (Exception e) {
                postMessage(new ErrorEvent(getString(R.string.home_update_failed, e.getMessage())));
            } finally {
                update(27, false);
            }
            refreshProducts(false);
        });
        return kotlin.Unit.INSTANCE;
    }

    /*
     * The dashboard's 云同步 (pull false) and 从云端拉取 (pull true), run as the classic team tab's
     * 同步 runs them: in a team, the chunked upload of the team's batches or the download merged
     * into the local ones; without a team, sync uploads the personal batches and pull downloads the
     * device's personal cloud rows. syncing shows meanwhile; a failure is told through
     * TaskSuspendLambda2 (kind 6).
     */
    public void syncCloud(boolean pull) {
        android.content.SharedPreferences prefs = PreferencesHelper.getPreferences(application);
        String teamId = prefs.getString("current_team_id", "");
        boolean team = teamId != null && !teamId.isEmpty();
        update(11, true);
        ParseSyncManager manager = ParseSyncManager.getInstance(application);
        ParseSyncManager.SyncProgressCallback callback = new ParseSyncManager.SyncProgressCallback() {
            @Override
            public void onProgress(int progress, int total, String message) {
            }

            @Override
            public void onSuccess() {
                update(11, false);
                postMessage(new ErrorEvent(getString(R.string.team_sync_done)));
                refreshBatches();
            }

            @Override
            public void onError(String message) {
                CoroutineLauncher.launch(ViewModelScopes.of(ProductArchiveViewModel.this), null, null,
                        new TaskSuspendLambda2(message, ProductArchiveViewModel.this, (ok, text) -> kotlin.Unit.INSTANCE, null), 3);
            }
        };
        if (!team) {
            ParseSyncManager.SyncCallback personal = new ParseSyncManager.SyncCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            };
            if (pull) {
                manager.pullPersonalProducts(personal);
            } else {
                manager.syncPersonalBatches(personal);
            }
        } else if (pull) {
            background(() -> manager.performTeamSync(callback, teamId));
        } else {
            manager.startTeamSync(teamId, prefs.getString("user_name", ""), false, callback);
        }
    }

    /*
     * The dashboard's 总数 / 临期 / 已过期 cards: the batches counted on the card (as
     * StatsLoadCoroutine stage 1 counts them) as the main screen's list dialog, 总数 and 临期 in
     * primaryItems, 已过期 in secondaryItems.
     */
    public void openBatchList(int card) {
        List<BatchRecord> shown = new ArrayList<>();
        Object batches = ((CategoryState) uiState.getValue()).batches;
        int days = DaysConfig.getDays(application);
        long now = System.currentTimeMillis();
        for (Object item : batches instanceof List ? (List<?>) batches : Collections.emptyList()) {
            BatchRecord record = (BatchRecord) item;
            if (record.isExcluded()) continue;
            Date expiry = parseDate(record.getExpiryDate());
            long daysLeft = expiry == null ? Long.MAX_VALUE : (expiry.getTime() - now) / 86400000L;
            if (card == 0 || card == 1 && daysLeft >= 0 && daysLeft <= days || card == 2 && daysLeft < 0) shown.add(record);
        }
        if (shown.isEmpty()) {
            postMessage(new ErrorEvent(getString(R.string.products_empty_default_title)));
        } else {
            update(card == 2 ? 50 : 49, shown);
        }
    }

    /* A card's menu in those lists: 0 marks or unmarks it processed, 1 edits it, 2 deletes it. */
    public void batchAction(int action, BatchRecord batch) {
        if (action == 1) {
            application.startActivity(new android.content.Intent(application, com.example.hxhapp.EditProductActivity.class)
                    .putExtra("product_id", batch.getLocalId()).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        if (action == 0) {
            batch.setChecked(!batch.isChecked());
        } else {
            batch.setDeleted(true);
            batch.setDeletedAt(new Date());
            for (int slot = 49; slot <= 50; slot++) {
                List<?> list = (List<?>) ((CategoryState) uiState.getValue()).slot(slot);
                if (list == null) continue;
                List<Object> rest = new ArrayList<>(list);
                rest.remove(batch);
                update(slot, rest);
            }
        }
        background(() -> {
            archiveDao.updateItem(batch);
            refreshBatches();
        });
    }

    /* The dashboard's 批量删除: the classic 批量操作 screen. */
    public void openBulkDelete() {
        application.startActivity(new android.content.Intent(application, com.example.hxhapp.BatchOperationActivity.class)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void setTab(boolean dashboard) { update(2, dashboard ? ProductTab.DASHBOARD : ProductTab.ENTRY); }

    public static void startOnboarding(ProductArchiveViewModel vm) {
        vm.update(38, 0);
        vm.update(39, true);
    }

    public void onFormChanged() { clearMessage(); }

    /* The entry form with one field (given by its ProductFormState.copy mask bit) set to value. */
    public void setFormField(int bit, String value) {
        ProductFormState form = ((CategoryState) uiState.getValue()).productForm;
        update(1, ProductFormState.copy(form, value, value, value, value, value, value, value, value, value, value, value,
                false, false, value, 0x7fff & ~bit));
    }

    /*
     * Saves the entry form as a batch the way the classic screen does (ProductSaveHelper): a form
     * that fails validation is refused with its message; a saved one clears the form but its area
     * and reloads the categories and batches.
     */
    public void saveForm() {
        ProductFormState form = ((CategoryState) uiState.getValue()).productForm;
        ProductDraft draft = new ProductDraft();
        draft.area = form.area;
        draft.barcode = form.barcode;
        draft.productName = form.productName;
        draft.category = form.category;
        draft.shelfLifeDays = form.shelfLife;
        draft.shelfLifeUnit = form.shelfLifeUnit;
        draft.returnable = form.returnable;
        draft.mfgDate = form.productionDate;
        draft.expiryDate = form.expirationDate;
        draft.quantity = form.quantity;
        draft.note = form.note;
        ProductSaveHelper.saveProduct(application, draft, new SaveCallback() {
            @Override
            public void bindTeamSpinner(ValidationResult result) {
                setFormField(0x4000, result.message);
                postMessage(new ErrorEvent(result.message));
            }

            @Override
            public void onRecordSaved(ProductItem item) {
                update(1, new ProductFormState(form.area, "", "", "", "", "", "", "", "", "", "", false, false, false, null));
                postMessage(new ErrorEvent(item.message != null ? (String) item.message : "已保存：" + draft.productName));
                refreshProducts(false);
                refreshBatches();
            }

            @Override
            public void onSaveError(String message) {
                postMessage(new ErrorEvent(message));
            }
        });
    }

    public void saveProductDraft(Product product) {
        background(() -> {
            ((ProductDaoImpl) catalogDao).insertRows(Collections.singletonList(product));
            refreshProducts(false);
        });
    }

    /* Adds a category to the list (each once, sorted) and reports it. */
    public void addEntry(String category) {
        List<String> current = (List<String>) ((CategoryState) uiState.getValue()).categories;
        TreeSet<String> next = new TreeSet<>(current == null ? Collections.<String>emptyList() : current);
        next.add(category);
        update(3, new ArrayList<>(next));
        update(26, new ErrorEvent(getString(R.string.vm_category_added_fmt, category)));
    }

    /* Adds a storage area to the stored ones as the classic screen does, and reports it. */
    public void addArea(String area) {
        ValueHolder3 store = ValueHolder3.getInstance(application);
        ArrayList areas = store.getCustomAreas();
        if (areas.contains(area)) {
            postMessage(new ErrorEvent("该区域已存在"));
            return;
        }
        areas.add(area);
        store.setCustomAreas(areas);
        postMessage(new ErrorEvent("已添加区域: " + area));
    }

    public void setCategory(String value) { update(22, value); }

    /* The statistics' category chip: selects the category and counts the statistics (stage 3) for it. */
    public void selectStatsCategory(String value) {
        update(22, value);
        background(() -> new StatsLoadCoroutine(this, null, (byte) 3).invokeSuspend(kotlin.Unit.INSTANCE));
    }
    public void setSupplier(String value) { update(23, value); }
    public void setSubCategory(String value) { update(24, value); }
    public void setSupplierFilter(String value) { update(30, value); }
    public void setTeamName(String value) { update(18, value); }

    public void clearPending() {
        pendingImportFile = null;
    }

    /* Keeps the chosen ledger file until the screen confirms the import. */
    public void importArchive(File file, String label) {
        pendingImportFile = file;
        update(35, label);
    }

    public String getSelectedKey() {
        String selected = ((CategoryState) uiState.getValue()).selectedCategory;
        return selected == null || selected.isEmpty() ? null : selected;
    }

    public void clearMessage() { update(26, null); }
    /* An archive import's outcome: the lists reload after a success, else its error is posted. */
    public void handleImportResult(ImportResult result) {
        if (result.success) {
            refreshProducts(false);
            refreshBatches();
        } else {
            postMessage(new ErrorEvent(result.error));
        }
    }
    public void setMessage(Object event) { update(26, event); }
    public void postMessage(ErrorEvent event) { update(26, event); }
    public void postEvent(ErrorEvent event) { update(26, event); }

    public String getString(int resId) { return application.getString(resId); }
    public String getString(int resId, String arg) { return application.getString(resId, arg); }
    public String getStringResource(int resId) { return application.getString(resId); }
    public String resolveString(int resId) { return application.getString(resId); }
    public String resolveString(int resId, Object... args) { return application.getString(resId, args); }

    public static Date parseDate(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            format.setLenient(false);
            return format.parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /* Whole calendar days from one date to the other (negative when the second lies earlier). */
    public static int daysBetween(Date from, Date to) {
        Calendar a = Calendar.getInstance();
        a.setTime(from);
        Calendar b = Calendar.getInstance();
        b.setTime(to);
        for (Calendar c : new Calendar[]{a, b}) {
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((b.getTimeInMillis() - a.getTimeInMillis()) / 86400000.0);
    }

    /* Each key with its count and percentage of the total, largest first. */
    public static List<CategoryCount> toDistribution(LinkedHashMap<String, Integer> counts, int total) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((x, y) -> Integer.compare(y.getValue(), x.getValue()));
        List<CategoryCount> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            out.add(new CategoryCount(e.getKey(), e.getValue(), total <= 0 ? 0f : e.getValue() * 100f / total));
        }
        return out;
    }
}
