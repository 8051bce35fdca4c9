/*
 * Runs one of thirty deferred actions chosen by the kind byte, casting the shared target object to
 * the type that action expects. Only the callers keep kind and target type in step. A mismatched
 * pair fails with a ClassCastException when run() executes, not when the task is built. Some
 * actions hand their work to the UI thread or post follow-up runnables. Others read or change
 * state on the target under its own lock.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SplashScreenActivity;
import com.example.hxhapp.parse.OfflineOperationQueue;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;

/**
 * Runnable that performs one of several deferred actions on {@code target}, chosen by
 * {@code kind}.
 */
public final class PendingLoadTask implements Runnable {

    /**
     * Values 0 to 28 select run0 to run28. Any other value, including a negative one, falls to
     * run29.
     */
    public final byte kind;
    /**
     * Receiver of the chosen action; its runtime type must match the cast in the selected runN.
     */
    public final Object target;
    /**
     * Dispatch only; each runN reads target again, so calling run() twice repeats the action.
     */
    @Override
    public final void run() { switch (kind) { case 0: run0(); break; case 1: run1(); break; case 2: run2(); break; case 3: run3(); break; case 4: run4(); break; case 5: run5(); break; case 6: run6(); break; case 7: run7(); break; case 8: run8(); break; case 9: run9(); break; case 10: run10(); break; case 11: run11(); break; case 12: run12(); break; case 13: run13(); break; case 14: run14(); break; case 15: run15(); break; case 16: run16(); break; case 17: run17(); break; case 18: run18(); break; case 19: run19(); break; case 20: run20(); break; case 21: run21(); break; case 22: run22(); break; case 23: run23(); break; case 24: run24(); break; case 25: run25(); break; case 26: run26(); break; case 27: run27(); break; case 28: run28(); break; default: run29(); }}

    public PendingLoadTask(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
    }

    /** Applies the given theme mode ("light", "dark" or "system"). */
    public PendingLoadTask(ThemeModeSource source, String mode) {
      // Fixes kind 20 so run() reaches run20, which reads the mode string back from target.
      this.kind = 20;
      this.target = mode;
    }

    /**
     * Builds the home category list, always led by the "全部" entry, and hands it to the UI thread
     * together with the selection to restore.
     */
    private void run0() {
        HomeFragment homeFragment = (HomeFragment) target;
                    List<String> supportedCategories = homeFragment.categoryRepository.getCategories();
                    ArrayList<String> mergedCategories = new ArrayList<>();
                    // The fixed first entry is also the fallback selection below, so it is added
                    // even when the repository returns null or an empty list.
                    mergedCategories.add("全部");
                    if (supportedCategories != null && !supportedCategories.isEmpty()) {
                        for (String category : supportedCategories) {
                            // Null and whitespace-only names are dropped, while duplicates are
                            // kept as returned. For example ["A", " ", null] yields ["全部", "A"].
                            if (category != null && !category.trim().isEmpty()) {
                                mergedCategories.add(category);
                            }
                        }
                    }
                    // A previous selection that is no longer in the list resets to the first
                    // entry.
                    String selectedCategory = mergedCategories.contains(homeFragment.selectedCategory)
                            ? homeFragment.selectedCategory
                            : "全部";
                    // Without a host activity the list is discarded and the fragment gets no
                    // update.
                    if (homeFragment.getHostActivity() != null) {
                        homeFragment.getHostActivity().runOnUiThread(
                                new DeferredUiTask(homeFragment, mergedCategories, selectedCategory, (byte) 19));
                    }
    }
    private void run1() {
        EmissionBuffer q = (EmissionBuffer) target;
                // Clearing scheduled lets a later emission schedule a new run. Pending is nulled
                // before emit, so this runnable never emits the same value twice.
                synchronized (q.lock) {
                    q.scheduled = null;
                    Emission toEmit = q.pending;
                    if (toEmit != null) {
                        q.pending = null;
                        q.emit(toEmit);
                    }
                }
    }
    private void run2() {
        TaskHolder task = (TaskHolder) target;
                // Does nothing once the holder has no handle. Otherwise it refreshes, then
                // notifies only the keys still present in the registry, skipping any removed since
                // the set was captured.
                if (((TaskHandle) task.handle) != null) {
                    task.refresh();
                    KeyRegistry registry = (KeyRegistry) task.registry;
                    Set<ListenerKey> listeners = (Set) task.keys;
                    // The lock is held across the loop, so the containsKey check and the get see
                    // the same entries with respect to other users of that lock.
                    synchronized (registry.lock) {
                        for (ListenerKey listener : listeners) {
                            if (registry.entries.containsKey(listener)) {
                                registry.notifyEntry((RegistryEntry) registry.entries.get(listener));
                            }
                        }
                    }
                }
    }
    private void run3() {
        ScrollState state = (ScrollState) target;
        // Clearing posted first allows the continuation to be posted again below.
        state.posted = false;
            ListItemLayout self = state.layout;
            DragHelper helper = DragHelper.of(self);
                // While the drag helper is still settling, the continuation runnable is posted
                // back to the layout, and posted guards against posting it twice.
                if (helper != null && helper.continueSettling()) {
                    state.targetState = state.targetState;
                    state.targetValue = state.targetValue;
                    if (!state.posted) {
                        self.post(state.continueRunnable);
                        state.posted = true;
                    }
                } else if (self.getSwipeState() == 2) {
                    self.setSwipeState(state.targetState, state.targetValue);
                }
    }
    private void run4() {
        e04 on = (e04) target;
        if (on != null) {
                on.a(null);
            }
    }
    private void run5() {
        SnackbarHelper.showMessage(((RebindCallback) target).activity, "重新绑定成功，正在恢复同步…", true, 1);
    }
    private void run6() {
        SnackbarHelper.showMessage(((ProgressCallback) target).activity, "已解除旧绑定，正在重新绑定并生成新的个人数据恢复码…", true, 1);
    }
    private void run7() {
        ImportTask task = (ImportTask) target;
        MainActivity mainActivity = task.activity;
            // An error takes precedence over a result. A null result without an error still
            // reports completion.
            if (task.error != null) {
                SnackbarHelper.showMessage(mainActivity, "导入商品档案失败：" + task.error, true, 1);
            } else if (task.result != null) {
                String sheetInfo = "";
                if (task.result.sheetName != null && !task.result.sheetName.isEmpty()) {
                    sheetInfo = TextJoiner.join(new StringBuilder("（工作表："), task.result.sheetName, "）");
                }
                SnackbarHelper.showSuccess(mainActivity, "成功导入 " + task.result.importedCount + " 条商品档案" + sheetInfo);
                // Per-record failures are listed one per line under a header in a dialog, shown in
                // addition to the success message.
                if (!task.result.failures.isEmpty()) {
                    StringBuilder sb = new StringBuilder("以下记录导入失败:\n\n");
                    for (String error : (List<String>) task.result.failures) {
                        sb.append(error).append("\n");
                    }
                    AlertDialog dialog = new AlertDialog.Builder(mainActivity, R.style.ModernDialog)
                            .setTitle("导入失败记录")
                            .setMessage(sb.toString())
                            .setPositiveButton("确定", null)
                            .create();
                    // The listener is attached before show() so that it fires for this showing.
                    dialog.setOnShowListener(new DialogShowListener(task, dialog, (byte) 2));
                    dialog.show();
                }
            } else {
                SnackbarHelper.showSuccess(mainActivity, "导入商品档案完成");
            }
    }
    /**
     * Reports the same outcomes as run7 from a plain Context, but without the failure dialog.
     */
    private void run8() {
        ImportTask task = (ImportTask) target;
        Context context = task.context;
            if (task.error != null) {
                SnackbarHelper.showMessage(context, "导入商品档案失败：" + task.error, true, 1);
                return;
            }
            if (task.result != null) {
                String sheetInfo = "";
                if (task.result.sheetName != null && !task.result.sheetName.isEmpty()) {
                    sheetInfo = TextJoiner.join(new StringBuilder("（工作表："), task.result.sheetName, "）");
                }
                SnackbarHelper.showSuccess(context, "成功导入 " + task.result.importedCount + " 条商品档案" + sheetInfo);
            } else {
                SnackbarHelper.showSuccess(context, "导入商品档案完成");
            }
    }
    private void run9() {
        MaterialButton button = (MaterialButton) target;
        button.refreshDrawableState();
    }
    private void run10() {
        AppDatabaseHolder operation = (AppDatabaseHolder) target;
        RowBinder binder = (RowBinder) operation.binder;
                // A null binder skips binding. Otherwise the item is bound into the container with
                // the flag set to true.
                if (binder != null) {
                    binder.bind((RowItem) operation.item,
                            (FrameLayout) operation.container, true);
                }
    }
    private void run11() {
        OfflineOperationQueue queue = (OfflineOperationQueue) target;
        // Deletes completed offline operations of the queue's listed types. Any exception,
        // database errors included, is logged and not propagated.
        try {
            AppDatabase.getInstance(queue.context).getOfflineOperationDao()
                    .deleteCompletedByTypes(OfflineOperationQueue.operationTypeNames);
        } catch (Exception e) {
            Log.e("OfflineOperationQueue", "清理队列失败", e);
        }
    }
    private void run12() {
        ((VideoUseCase) target).update();
    }
    private void run13() {
        AppLifecycleTracker tracker = (AppLifecycleTracker) target;
        hd4 registry = tracker.lifecycleRegistry;
            // ON_PAUSE is sent only when no activity is resumed. ON_STOP is sent only when none is
            // started and a pause was sent, so on this path a stop never comes before a pause.
            if (tracker.startedCount == 0) {
                tracker.pendingResume = true;
                registry.e(LifecycleEvent.ON_PAUSE);
            }
            // pauseSent may already be true from an earlier run, in which case a stop can be sent
            // without a new pause.
            if (tracker.createdCount == 0 && tracker.pendingResume) {
                registry.e(LifecycleEvent.ON_STOP);
                tracker.pendingPause = true;
            }
    }
    private void run14() {
        ProductsFragment productsFragment = (ProductsFragment) ((BatchSearchWatcher) target).target;
        productsFragment.runBatchSearch();
    }
    private void run15() {
        ProductsFragment productsFragment = (ProductsFragment) ((ProductsLoader) target).owner;
        productsFragment.loadProducts();
    }
    private void run16() {
        RealTimeNotificationManager realTime = (RealTimeNotificationManager) target;
        // Connects only while enabled, and a connection exception is caught rather than rethrown.
        if (realTime.enabled) {
                try {
                    realTime.connect();
                } catch (Exception e) {
                    Log.e("RealTimeNotificationManager", "实时通知连接失败", e);
                    NotificationHandler handler = (NotificationHandler) realTime.handler;
                    if (handler != null) {
                        e.getMessage();
                        handler.getClass();
                    }
                }
            }
    }
    private void run17() {
        AsyncTaskRunner.runNext(((AsyncTaskRunner) target));
    }
    private void run18() {
        y96 id = (y96) target;
        // The listener is created on first need with the context in b and cached in c, so later
        // runs enable the same instance.
        synchronized (id.a) {
                if (!id.f && !id.d.isEmpty()) {
                    OrientationEventListener listener = id.c;
                    if (listener == null) {
                        Context context = id.b;
                        listener = new DisplayRotationListener(id, context);
                        id.c = listener;
                    }
                    listener.enable();
                }
            }
    }
    private void run19() {
        ((EditText) target).requestFocus();
    }
    private void run20() {
        String mode = (String) target;
        // Night modes: 1 = never, 2 = always, -1 = follow the system.
        switch (mode) {
                    case "light":
                        ThemeHelper.applyNightMode(1);
                        break;
                    case "dark":
                        ThemeHelper.applyNightMode(2);
                        break;
                    // "system" and any unrecognised string both follow the system setting.
                    case "system":
                    default:
                        ThemeHelper.applyNightMode(-1);
                        break;
                }
    }
    private void run21() {
        FormState state = (FormState) target;
        // Follows the same settling steps as run3, but re-posting goes through scheduleSettle with
        // the stored target state. When settling ends and h equals 2, x is called.
        state.posted = false;
            SideSheetBehavior self = (SideSheetBehavior) state.behavior;
            DragHelper helper = DragHelper.of(self);
                if (helper != null && helper.continueSettling()) {
                    state.scheduleSettle(state.targetState);
                } else if (self.getState() == 2) {
                    self.setState(state.targetState);
                }
    }
    private void run22() {
        // Reloads every registered products fragment from the first page. isLoading is cleared
        // before loadProducts is called.
        for (ListenerCallback task : (Collection<ListenerCallback>) ((ConcurrentHashMap) ((SyncManager) target).callbacks).values()) {
            try {
                ProductsFragment fragment = task.fragment;
                fragment.resetPagination();
                fragment.isLoading = false;
                fragment.loadProducts();
            } catch (Exception ignored) {
            }
        }
    }
    private void run23() {
        SplashScreenActivity activity = (SplashScreenActivity) target;
        activity.navigateToMain();
    }
    private void run24() {
        AbstractMap registry = (EntryMap) ((EntryStore) target).entries;
        // A null map is skipped. Every value is disposed, but the map itself is left unchanged.
        if (registry != null) {
            for (EntryKey entry : (Collection<EntryKey>) registry.values()) {
                entry.dispose();
            }
        }
    }
    private void run25() {
        ((DispatchTask) target).releaseSession();
    }
    private void run26() {
        ((SwipeRefreshLayout) target).setRefreshing(false);
    }
    private void run27() {
        View child = ((InsetsHolder) target).view;
        ViewParent parent = child.getParent();
            // Detaches the view only when its parent is a ViewGroup; a view without a parent is
            // left alone.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(child);
            }
    }
    private void run28() {
        ((CancelableTask) target).cancel();
    }
    private void run29() {
        FutureTask scanTask = (FutureTask) target;
        // Cancels with interruption only when the task is still running, since cancel on a
        // completed FutureTask has no effect.
        if (!scanTask.isDone()) {
                scanTask.cancel(true);
            }
    }

}
