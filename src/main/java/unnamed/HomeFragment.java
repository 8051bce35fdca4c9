/*
 * The home tab of the main screen: batch counts (total, in date, expired, expiring, deleted) for
 * the chosen category, the category chips, and the grid of quick actions, which can be dragged
 * into a new order that is kept in the preferences. Counts and categories load off the main
 * thread (LabelUpdateTask and PendingLoadTask mode 0 bring them back).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Every background job goes through the one single-thread executor, so category reloads and count
 * loads run one at a time in the order they were queued.
 */
public class HomeFragment extends Fragment {
    /* The catalogue categories the chips offer. */
    public final class Categories {
        public List<String> getCategories() {
            // Opens the database through requireHostContext, which throws when the fragment is not
            // attached.
            return AppDatabase.getInstance(requireHostContext()).getTeamDao().loadAll();
        }
    }

    /**
     * ACTION_KEYS and ACTION_LABELS are parallel arrays, matched by index. The saved order stores
     * keys, so a renamed key is dropped from a saved order and appended at the end.
     */
    static final String[] ACTION_KEYS = {"scan", "check_entry", "update_products", "export", "batch_delete"};
    static final int[] ACTION_LABELS = {R.string.home_action_scan, R.string.home_action_check_entry,
            R.string.home_action_update_products, R.string.home_action_export, R.string.home_action_batch_delete};

    /**
     * Shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Categories categoryRepository = new Categories();
    public final ArrayList<String> categories = new ArrayList<>();
    public final ArrayList<TextView> categoryViews = new ArrayList<>();
    /**
     * The value that loadCounts treats as no category filter.
     */
    public String selectedCategory = "全部";
    public View rootView;
    public TextView totalText, activeText, expiredText, expiringText, archivedText;
    public View dropdown;
    public LinearLayout categoryContainer;
    public ProgressBar progress;
    public QuickActionAdapter adapter;
    /**
     * The same object as adapter.
     */
    public QuickActionAdapter listHelper;
    /**
     * syncMode is the saved mode; selectedIndex is the pending choice that refreshUi copies into
     * it.
     */
    public int syncMode;
    public int selectedIndex;

    private SharedPreferences prefs() {
        return PrefsHolder.getPreferences(requireHostContext());
    }

    private TextView stat(LinearLayout row, int labelRes) {
        LinearLayout cell = new LinearLayout(getContext());
        cell.setOrientation(LinearLayout.VERTICAL);
        TextView value = new TextView(getContext());
        value.setTextSize(20f);
        value.setText("0");
        TextView label = new TextView(getContext());
        label.setText(labelRes);
        cell.addView(value);
        cell.addView(label);
        row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return value;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // 16dp in pixels, truncated; at density 2.5 this is 40.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        LinearLayout stats = new LinearLayout(context);
        totalText = stat(stats, R.string.home_stat_total);
        activeText = stat(stats, R.string.home_stat_active);
        expiredText = stat(stats, R.string.home_stat_expired);
        expiringText = stat(stats, R.string.home_stat_expiring);
        archivedText = stat(stats, R.string.home_stat_archived);
        dropdown = stats;
        root.addView(stats);
        HorizontalScrollView chips = new HorizontalScrollView(context);
        categoryContainer = new LinearLayout(context);
        chips.addView(categoryContainer);
        root.addView(chips);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setIndeterminate(true);
        progress.setVisibility(View.GONE);
        root.addView(progress);
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 3));
        // persistItemOrder later reads adapter.items, so the saved order is whatever the adapter
        // holds at that time.
        adapter = new QuickActionAdapter(new HostRef(this), loadActions());
        listHelper = adapter;
        grid.setAdapter(adapter);
        new ItemTouchHelper((ItemTouchHelper.Callback) (Object) new ItemDragCallback(this)).attachToRecyclerView(grid);
        root.addView(grid);
        rootView = root;
        // Both fields start from the saved mode, so calling refreshUi without a new choice keeps
        // it.
        syncMode = prefs().getInt("home_sync_mode", 0);
        selectedIndex = syncMode;
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are reloaded each time the tab comes back to the front, not only on first
        // creation.
        reloadData();
    }

    @Override
    public void onDestroyView() {
        // Once the view is gone, isReady is false, so reloadData and loadCounts queue nothing
        // more.
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Jobs already queued may still run; their results reach the screen only if
        // getHostActivity is still non-null.
        executor.shutdown();
        super.onDestroy();
    }

    /* The quick actions in the order the user left them. */
    private List<QuickAction> loadActions() {
        // A missing preference gives "", which splits into one empty entry that matches no key and
        // is skipped below. Example: saved "export,scan" yields export and scan, then check_entry,
        // update_products and batch_delete in ACTION_KEYS order.
        List<String> order = new ArrayList<>(Arrays.asList(prefs().getString("home_action_order", "").split(",")));
        for (String key : ACTION_KEYS) {
            if (!order.contains(key)) order.add(key);
        }
        List<QuickAction> actions = new ArrayList<>();
        for (String key : order) {
            // Stored keys no longer in ACTION_KEYS get index -1 and are skipped.
            int i = Arrays.asList(ACTION_KEYS).indexOf(key);
            if (i >= 0) actions.add(new QuickAction(key, getString(ACTION_LABELS[i])));
        }
        return actions;
    }

    public void persistItemOrder() {
        StringBuilder keys = new StringBuilder();
        // Keys are joined with commas, the format loadActions splits, so the next launch restores
        // this order.
        for (QuickAction action : adapter.items) {
            if (keys.length() > 0) keys.append(',');
            keys.append(action.key);
        }
        // apply() writes in the background and does not block the main thread during a drag.
        prefs().edit().putString("home_action_order", keys.toString()).apply();
    }

    public void onOrderChanged() {
        adapter.notifyDataSetChanged();
        persistItemOrder();
    }

    /* Fragment's getActivity, getContext, getResources and isAdded under their shrunk names. */
    public final FragmentActivity f() { return getActivity(); }
    public final Context i() { return getContext(); }
    public final Resources m() { return getResources(); }
    public final boolean s() { return isAdded(); }

    /**
     * Both checks are needed: isAdded can still be true while the view is already destroyed.
     */
    public boolean isReady() {
        return isAdded() && getView() != null;
    }

    public Context requireHostContext() { return requireContext(); }

    public Resources getHostResources() { return getResources(); }

    public FragmentActivity getHostActivity() { return getActivity(); }

    /* Stores the chosen sync mode of the product update. */
    public void refreshUi(boolean save) {
        // Without save, the choice holds for this fragment instance only and the stored mode stays
        // as it was.
        syncMode = selectedIndex;
        if (save) prefs().edit().putInt("home_sync_mode", syncMode).apply();
    }

    public void setUpdating(boolean updating) {
        if (progress != null) progress.setVisibility(updating ? View.VISIBLE : View.GONE);
    }

    public void onUpdateFinished() {
        setUpdating(false);
        // Hides the bar first, then reloads so the counts reflect the finished update.
        reloadData();
    }

    public void refreshBatchState(View view) {
        if (view != null) view.invalidate();
    }

    public void refreshForCategory(String category) {
        selectedCategory = category;
        loadCounts();
    }

    /* Reloads the categories (and with them the counts) in the background. */
    public void reloadData() {
        if (!isReady()) return;
        // Mode 0 of PendingLoadTask does this reload on the same executor as the count jobs.
        executor.execute(new PendingLoadTask(this, (byte) 0));
    }

    private void loadCounts() {
        if (!isReady()) return;
        final Context context = requireHostContext();
        // Context and category are captured on the main thread; a later chip change queues its own
        // job and does not alter this one.
        final String category = selectedCategory;
        executor.execute(() -> {
            List<BatchRecord> all = (List<BatchRecord>) AppDatabase.getInstance(context).getProductBatchDao().getAllSettings();
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
            Calendar soon = Calendar.getInstance();
            // The expiring window ends DaysConfig.getDays days from now; with 7, anything from
            // today through a week ahead counts as expiring.
            soon.add(Calendar.DAY_OF_YEAR, DaysConfig.getDays(context));
            String soonText = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(soon.getTime());
            int total = 0, active = 0, expired = 0, expiring = 0, archived = 0;
            for (BatchRecord b : all) {
                // Unless the filter is the no-filter value, batches of other categories are
                // skipped entirely.
                if (!"全部".equals(category) && !category.equals(b.getCategory())) continue;
                // Deleted batches count only as archived and are left out of total.
                if (b.isDeleted()) {
                    archived++;
                    continue;
                }
                total++;
                String exp = b.getExpirationDate() == null ? "" : b.getExpirationDate();
                // Dates are compared as yyyy-MM-dd text. An expiry before today is expired, and
                // today itself is active. An empty expiry is active but never expiring; expiring
                // is a subset of active, so total equals active plus expired.
                if (!exp.isEmpty() && exp.compareTo(today) < 0) {
                    expired++;
                } else {
                    active++;
                    if (!exp.isEmpty() && exp.compareTo(soonText) <= 0) expiring++;
                }
            }
            // The fragment may have been detached while the job ran; in that case the counts are
            // dropped.
            FragmentActivity activity = getHostActivity();
            if (activity != null) {
                // LabelUpdateTask receives the five counts and runs on the main thread.
                activity.runOnUiThread(new LabelUpdateTask(this, total, active, expired, expiring, archived));
            }
        });
    }
}
