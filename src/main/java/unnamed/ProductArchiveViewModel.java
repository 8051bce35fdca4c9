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
     * into the local ones; without a team, sync uploads the personal batches and there is nothing
     * to pull. syncing shows meanwhile; a failure is told through TaskSuspendLambda2 (kind 6).
     */
    public void syncCloud(boolean pull) {
        android.content.SharedPreferences prefs = PreferencesHelper.getPreferences(application);
        String teamId = prefs.getString("current_team_id", "");
        boolean team = teamId != null && !teamId.isEmpty();
        if (!team && pull) {
            postMessage(new ErrorEvent(getString(R.string.team_not_in_team_sync)));
            return;
        }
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
            manager.syncPersonalBatches(new ParseSyncManager.SyncCallback() {
                @Override
                public void onSuccess() {
                    callback.onSuccess();
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        } else if (pull) {
            background(() -> manager.performTeamSync(callback, teamId));
        } else {
            manager.startTeamSync(teamId, prefs.getString("user_name", ""), false, callback);
        }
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
     * that fails validation is refused with its message; a saved one clears the form but its area.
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

    public void setCategory(String value) { update(22, value); }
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

    /* Each key with its count and share of the total, largest first. */
    public static List<CategoryCount> toDistribution(LinkedHashMap<String, Integer> counts, int total) {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((x, y) -> Integer.compare(y.getValue(), x.getValue()));
        List<CategoryCount> out = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            out.add(new CategoryCount(e.getKey(), e.getValue(), total <= 0 ? 0f : e.getValue() * 1f / total));
        }
        return out;
    }
}
