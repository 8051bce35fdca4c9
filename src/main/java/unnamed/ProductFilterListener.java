/*
 * Reloads the event log activity when a selection is made on the watched AdapterView, ignoring
 * only the very first selection callback this listener receives.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.example.hxhapp.EventLogActivity;

public final class ProductFilterListener implements AdapterView.OnItemSelectedListener {
    public final EventLogActivity activity;
    public boolean ignoreFirst = true;

    public ProductFilterListener(EventLogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // The first callback only clears the flag, so it never reloads.
        if (this.ignoreFirst) {
            this.ignoreFirst = false;
        } else {
            EventLogActivity activity = this.activity;
            // Reloads only while the product tab is current and no load is in progress, so
            // selections made in other tabs or mid-load are dropped.
            if ("product".equals(activity.currentTab) && !activity.loading) {
                activity.reload();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
