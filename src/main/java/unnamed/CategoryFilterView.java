/*
 * The statistics tab of the main screen: category chips, and for the chosen category the
 * batches grouped by status (expired, expiring within the configured days, in date) with their
 * counts. Loading runs in DispatchTaskRunnable mode 25 and its results come back through
 * ProductListUpdate; pulling down reloads.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class CategoryFilterView extends Fragment {
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The batch DAO used by the loading task.
     */
    public ZipFileRepository dataSource;
    public final ArrayList<TextView> categoryViews = new ArrayList<>();
    public LinearLayout categoryContainer;
    public TextView summaryText;
    public RecyclerView recyclerView;
    /**
     * Starts on the "全部" chip; the chip whose text equals this value is drawn as selected.
     */
    public String selectedCategory = "全部";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        dataSource = AppDatabase.getInstance(context).getProductBatchDao();
        // Sets the DAO's database from its db field when it is still unset, so later queries have
        // one.
        if (dataSource.database == null) {
            dataSource.database = dataSource.db;
        }
        // 16dp converted to pixels, e.g. 32px at density 2.0.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        HorizontalScrollView chips = new HorizontalScrollView(context);
        categoryContainer = new LinearLayout(context);
        chips.addView(categoryContainer);
        root.addView(chips);
        summaryText = new TextView(context);
        root.addView(summaryText);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Height 0 with weight 1 lets the list take all space left below the chips and summary.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        swipeRefreshLayout.addView(root);
        // Pull-down refresh is handled by ActionAdapter mode 0, cast through Object to the refresh
        // listener type.
        swipeRefreshLayout.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener) (Object) new ActionAdapter(this, (byte) 0));
        return swipeRefreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = requireContext();
        // Names are loaded off the main thread and posted back only while the fragment still has
        // an activity.
        TaskExecutor2.getInstance().execute(() -> {
            List<String> loaded = AppDatabase.getInstance(context).getTeamDao().loadAll();
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> showCategories(loaded));
            }
        });
    }

    /* One chip per category, "全部" first; a tap selects it and reloads (ClickDispatcher mode 12). */
    void showCategories(List<String> loaded) {
        // The view may already be destroyed when the load finishes.
        if (categoryContainer == null) return;
        ArrayList<String> names = new ArrayList<>();
        names.add("全部");
        for (String name : loaded) {
            // Null, blank and duplicate names are skipped; a loaded "全部" is dropped as a duplicate
            // of the first chip.
            if (name != null && !name.trim().isEmpty() && !names.contains(name)) names.add(name);
        }
        // Clears the old chips and their list so a rebuild does not add to them.
        categoryContainer.removeAllViews();
        categoryViews.clear();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (String name : names) {
            TextView chip = new TextView(requireContext());
            chip.setText(name);
            chip.setPadding(pad, pad / 2, pad, pad / 2);
            boolean selected = name.equals(selectedCategory);
            chip.setBackgroundResource(selected ? R.drawable.category_selected_background : R.drawable.category_unselected_background);
            chip.setTextColor(requireResources().getColor(selected ? R.color.white : R.color.chip_unselected_text, null));
            // Each chip shares one ClickDispatcher mode 12.
            chip.setOnClickListener(new ClickDispatcher(this, (byte) 12));
            categoryContainer.addView(chip);
            categoryViews.add(chip);
        }
        // After the chips are rebuilt, loads the selected category's batches in
        // DispatchTaskRunnable mode 25.
        TaskExecutor2.getInstance().execute(new DispatchTaskRunnable(this, selectedCategory, (byte) 25));
    }

    /* Fragment's getActivity under its shrunk name. */
    public final androidx.fragment.app.FragmentActivity f() { return getActivity(); }

    public Resources requireResources() {
        return requireContext().getResources();
    }

    /* Splits the batches by expiry: "expired", "expiring" (within the configured days), "normal". */
    public HashMap<String, List<BatchRecord>> groupByStatus(List<BatchRecord> records) {
        // Dates are compared as yyyy-MM-dd strings, whose text order matches calendar order.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        Calendar soon = Calendar.getInstance();
        // The "expiring" limit is today plus the configured number of days; with 7 days, anything
        // up to seven days ahead counts.
        soon.add(Calendar.DAY_OF_YEAR, DaysConfig.getDays(requireContext()));
        String soonText = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(soon.getTime());
        HashMap<String, List<BatchRecord>> groups = new HashMap<>();
        groups.put("expired", new ArrayList<>());
        groups.put("expiring", new ArrayList<>());
        groups.put("normal", new ArrayList<>());
        for (BatchRecord r : records) {
            // A missing expiry date becomes empty and falls to "normal".
            String exp = r.getExpirationDate() == null ? "" : r.getExpirationDate();
            // Before today is "expired"; from today to the limit, inclusive, is "expiring"; later
            // dates and empty ones are "normal".
            String key = !exp.isEmpty() && exp.compareTo(today) < 0 ? "expired"
                    : !exp.isEmpty() && exp.compareTo(soonText) <= 0 ? "expiring" : "normal";
            // All three keys are created above, so get never returns null here.
            groups.get(key).add(r);
        }
        return groups;
    }
}
