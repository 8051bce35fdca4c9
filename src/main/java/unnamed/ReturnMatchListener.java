/* Stores how return attributes are matched against the rules (exact or fuzzy) and confirms the choice. */
package unnamed;

import android.widget.RadioGroup;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;

public final class ReturnMatchListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final byte kind;

    public ReturnMatchListener(SettingsActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the exact button, including the -1 a RadioGroup reports when
        // its check is cleared, is stored as "fuzzy".
        boolean exact = checkedId == R.id.return_match_exact_radio_button;
        // apply() commits the preference in the background, so the confirmation snackbar that
        // follows does not wait for the write.
        PreferencesHelper.getPreferences(activity).edit().putString("return_match_mode", exact ? "exact" : "fuzzy").apply();
        SnackbarHelper.showShort(activity, activity.getString(exact ? R.string.settings_return_match_exact : R.string.settings_return_match_fuzzy));
    }
}
