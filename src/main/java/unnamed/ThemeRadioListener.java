/* Stores the chosen theme (light, dark or system) and applies it at once. */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;

/**
 * helper.value is cast to SharedPreferences when a new mode is saved, so it must hold one.
 */
public final class ThemeRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final ValueHolder3 helper;

    public ThemeRadioListener(SettingsActivity activity, ValueHolder3 helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the light and dark buttons, including -1 when the group's check is
        // cleared, maps to system.
        String mode = checkedId == R.id.theme_mode_light_radio_button ? "light"
                : checkedId == R.id.theme_mode_dark_radio_button ? "dark" : "system";
        // Returns early when the choice equals the helper's current mode, so checking the same
        // button again neither writes preferences nor resets night mode.
        if (mode.equals(helper.getThemeMode())) return;
        ((SharedPreferences) helper.value).edit().putString("theme_mode", mode).apply();
        // The preference is written first, then the string maps to an AppCompat night mode, for
        // example dark to MODE_NIGHT_YES and system to MODE_NIGHT_FOLLOW_SYSTEM.
        AppCompatDelegate.setDefaultNightMode("light".equals(mode) ? AppCompatDelegate.MODE_NIGHT_NO
                : "dark".equals(mode) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
