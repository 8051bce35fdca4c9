/*
 * The round diff screen's type filter: the checked button's place in the group picks all, new,
 * missing or changed, and the list is filtered again.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.hxhapp.ProductBatchRoundDiffActivity;

public final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private static final String[] TYPES = {"all", "new", "missing", "changed"};
    public final byte kind;
    public final ProductBatchRoundDiffActivity activity;

    public FilterCheckedListener(ProductBatchRoundDiffActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        activity.filterType = index >= 0 && index < TYPES.length ? TYPES[index] : "all";
        activity.applyFilters();
    }
}
