/*
 * Switch listener for two SettingsActivity options: mode 0 drives return_alert_enabled, and any
 * other mode drives return_include_expired. Each toggle stores the new state, shows a short
 * snackbar with the matching on or off string, then passes InterpolatorHolder the changed rule's
 * index and the shared items list.
 */
package unnamed;

import android.widget.CompoundButton;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;

import java.util.List;

public final class SettingsToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final byte mode;
    public final SettingsActivity activity;
    public final List items;

    public SettingsToggleListener(SettingsActivity settingsActivity, List list, byte mode) {
        this.mode = mode;
        this.activity = settingsActivity;
        this.items = list;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsActivity activity = this.activity;
        List items = this.items;
        switch (this.mode) {
            case 0 -> {
                PreferencesHelper.getPrefs(activity).edit().putBoolean("return_alert_enabled", isChecked).apply();
                SnackbarHelper.showShort(activity, activity.getString(isChecked ? R.string.settings_return_reminder_on : R.string.settings_return_reminder_off));
                // The index given to notifyRuleChanged pairs with the key: 0 for
                // return_alert_enabled here, 1 for return_include_expired below.
                InterpolatorHolder.notifyRuleChanged(0, items);
            }
            default -> {
                PreferencesHelper.getPrefs(activity).edit().putBoolean("return_include_expired", isChecked).apply();
                SnackbarHelper.showShort(activity, activity.getString(isChecked ? R.string.settings_include_expired_on : R.string.settings_include_expired_off));
                InterpolatorHolder.notifyRuleChanged(1, items);
            }
        }
    }
}
