/*
 * Delivers suggestions found for a query to the name field (kind 0) or the barcode field (any
 * other kind) of the activity. A result counts as current only while that field is the active
 * suggestion field and its text still equals the query. Stale or empty results hide that field's
 * suggestions instead. The kind selects which input, list, adapter and view are touched.
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.MainActivity;

import java.util.ArrayList;

/**
 * Shows the suggestions found for {@code query} if the matching input still holds that query;
 * otherwise hides the suggestions.
 */
public final class SuggestionUpdateTask implements Runnable {

    /**
     * 0 selects the name field and every other value selects the barcode field.
     */
    public final byte kind;
    public final MainActivity activity;
    public final String query;
    /**
     * Its elements are copied into the activity's list. An empty list hides the suggestions
     * instead.
     */
    public final ArrayList results;

    public SuggestionUpdateTask(MainActivity activity, String query, ArrayList results, byte kind) {
      this.kind = kind;
      this.activity = activity;
      this.query = query;
      this.results = results;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Skip the update when the activity is gone.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Current text is compared with query. For example, results for "ab" that arrive
                // after the field reads "abc" are stale.
                String currentText = EditTextUtils.getText(activity.productName);
                // Only show the suggestions while the name field is active and still holds the
                // query they were found for.
                if (!"name".equals(activity.teamId) || !currentText.equals(query)
                        || results.isEmpty()) {
                    activity.clearNameSuggestions();
                    return;
                }
                // The activity's list is refilled in place rather than replaced, then the adapter
                // is refreshed and the list shown.
                ArrayList list = activity.nameSuggestions;
                list.clear();
                list.addAll(results);
                activity.nameAdapter.notifyDataSetChanged();
                activity.nameDropdown.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                // Uses the same staleness rule as the name branch, applied to the barcode input
                // and its list.
                String currentText = EditTextUtils.getText(activity.scanInput);
                // Only show the suggestions while the barcode field is active and still holds the
                // query they were found for.
                if (!"barcode".equals(activity.teamId) || !currentText.equals(query)
                        || results.isEmpty()) {
                    activity.clearBarcodeSuggestions();
                    return;
                }
                ArrayList list = activity.barcodeSuggestions;
                list.clear();
                list.addAll(results);
                activity.barcodeAdapter.notifyDataSetChanged();
                activity.barcodeDropdown.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
