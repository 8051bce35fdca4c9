/*
 * The difference type filter of the comparison screens: the radio buttons stand, in order, for
 * all, new, missing and changed. 0 filters the stocktake comparison, 1 reloads the cloud one.
 */
package unnamed;

import android.widget.RadioGroup;

import com.example.hxhapp.CloudProductBatchRoundDiffActivity;
import com.example.hxhcheckapp.CheckBatchDiffActivity;

public final class FilterCheckListener implements RadioGroup.OnCheckedChangeListener {
    public static final String[] TYPES = {"all", "new", "missing", "changed"};
    public final Object activity;
    public final byte kind;

    public FilterCheckListener(Object activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = group.indexOfChild(group.findViewById(checkedId));
        String type = index >= 0 && index < TYPES.length ? TYPES[index] : "all";
        if (kind == 0) {
            CheckBatchDiffActivity diff = (CheckBatchDiffActivity) activity;
            diff.statusFilter = type;
            diff.applyFilters();
        } else {
            CloudProductBatchRoundDiffActivity cloud = (CloudProductBatchRoundDiffActivity) activity;
            cloud.diffType = type;
            cloud.reload();
        }
    }
}
