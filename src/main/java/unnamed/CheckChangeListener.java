/*
 * Handles a CompoundButton check change in one of four ways, chosen by the kind byte given at
 * construction. Owner and item are cast to the types that kind expects, so a mismatch throws
 * ClassCastException only when the button is toggled. Kind 0 edits a ProductBatchAdapter's
 * selection list and then tells its BatchOperationActivity. Kinds 1 and 2 set the checked flag on
 * a BatchRecord and hand it to a RecordUpdateTask. Any other kind stores the state as a preference
 * and enables or disables a toggle group.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.hxhapp.BatchOperationActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.ArrayList;

/**
 * Checked-state listener whose behaviour is picked by {@link #kind}: batch selection,
 * record updates or the scan timeout switch.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final byte kind;
    public final Object owner;
    public final Object item;

    public CheckChangeListener(Object owner, Object item, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                ProductBatchAdapter adapter = (ProductBatchAdapter) owner;
                BatchRecord record = (BatchRecord) item;
                if (isChecked) {
                    // Add specifically this item to the selection
                    if (!adapter.isSelected(record)) {
                        adapter.selectedItems.add(record);
                    }
                } else {
                    // Remove every selected record with the same id
                    ArrayList<BatchRecord> toRemove = new ArrayList<>();
                    // Matches are first gathered into toRemove and removed afterwards, because
                    // removing from the list while the for-each loop walks it would throw
                    // ConcurrentModificationException.
                    for (BatchRecord r : (ArrayList<BatchRecord>) adapter.selectedItems) {
                        if (r.getId() == record.getId()) {
                            toRemove.add(r);
                        }
                    }
                    adapter.selectedItems.removeAll(toRemove);
                }

                // Notify the parent activity
                BatchOperationHolder callback = adapter.actionListener;
                // With no actionListener, the selection still changes but no activity is told.
                if (callback != null) {
                    adapter.selectedItems.size();
                    BatchOperationActivity activity = callback.activity;
                    activity.updateSelectionState();
                }
                return;
            }
            case 1: {
                RecordListAdapter adapter = (RecordListAdapter) owner;
                // The record is wrapped in a one-element array to match execute's parameter. It is
                // marked before the task starts, so the task receives the new checked state.
                BatchRecord[] records = {(BatchRecord) item};
                records[0].setChecked(isChecked);
                new RecordUpdateTask(adapter, (byte) 0).execute(records);
                return;
            }
            case 2: {
                LotListAdapter adapter = (LotListAdapter) owner;
                BatchRecord[] records = {(BatchRecord) item};
                records[0].setChecked(isChecked);
                // Same as kind 1, except the owner is a LotListAdapter and the task gets mode byte
                // 1 instead of 0.
                new RecordUpdateTask(adapter, (byte) 1).execute(records);
                return;
            }
            default: {
                FragmentHost host = (FragmentHost) owner;
                MaterialButtonToggleGroup buttonToggleGroup = (MaterialButtonToggleGroup) item;
                // apply() writes the preference asynchronously; the toggle group is updated right
                // away without waiting for the write.
                host.prefs.edit().putBoolean("enable_scan_timeout", isChecked).apply();
                buttonToggleGroup.setEnabled(isChecked);
                // Enabling or disabling a ViewGroup does not change its children, so each button
                // in the group is set as well.
                for (int i = 0; i < buttonToggleGroup.getChildCount(); i++) {
                    buttonToggleGroup.getChildAt(i).setEnabled(isChecked);
                }
                return;
            }
        }
    }
}
