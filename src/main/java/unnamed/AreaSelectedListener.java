/* The batch list's area spinner: keeps the chosen area and reloads the list. */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.example.hxhapp.ViewBatchesActivity;

public final class AreaSelectedListener implements AdapterView.OnItemSelectedListener {
    public final byte kind;
    public final ViewBatchesActivity activity;

    public AreaSelectedListener(ViewBatchesActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        // A null item stores a null area rather than the text "null".
        activity.selectedArea = item != null ? item.toString() : null;
        // The area is stored before the reload starts; every selection starts a new load task.
        new RecordsLoadTask(activity, (byte) 2).execute();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
