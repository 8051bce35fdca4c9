/* Stores whether dates are laid out vertically (the vertical_date_layout preference). */
package unnamed;

import android.widget.CompoundButton;

import com.example.hxhapp.SettingsActivity;

/**
 * Saves each checked change of the switch into the activity's shared preferences under one boolean
 * key, so the stored value is always the last state the switch reported.
 */
public final class VerticalDateListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final byte kind;

    public VerticalDateListener(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // apply() queues the write without blocking the click handler on disk.
        activity.prefs.edit().putBoolean("vertical_date_layout", isChecked).apply();
    }
}
