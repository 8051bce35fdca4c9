/*
 * Follows changes of the default preferences while the main screen lives: the date layout and the
 * selected team are applied at once.
 */
package unnamed;

import android.content.SharedPreferences;

import com.example.hxhapp.MainActivity;

public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainActivity activity;

    public PreferenceListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if ("vertical_date_layout".equals(key)) {
            activity.applyDateLayout();
        } else if ("current_team_id".equals(key)) {
            activity.refreshTeamData();
        }
    }
}
