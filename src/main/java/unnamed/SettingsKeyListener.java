/*
 * Steps the expiring-threshold slider by one from the keyboard. On key-up, D-pad left or minus
 * moves down, and D-pad right, plus or equals moves up. The target is clamped to 0..5 before
 * animateToThreshold is called.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.example.hxhapp.SettingsActivity;

public final class SettingsKeyListener implements View.OnKeyListener {
    public final SettingsActivity activity;

    public SettingsKeyListener(SettingsActivity settingsActivity) {
        this.activity = settingsActivity;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        int[] iArr = SettingsActivity.expiringThresholdDays;
        // Only ACTION_UP (1) is handled. Key-down and other actions return false so the event
        // passes on.
        if (keyEvent.getAction() != 1) {
            return false;
        }
        int i2 = (i == 21 || i == 69) ? -1 : (i == 22 || i == 81 || i == 70) ? 1 : 0;
        if (i2 == 0) {
            return false;
        }
        // The slider value is rounded and clamped, the step is added, and the sum is clamped
        // again. For example, 4.6 rounds to 5, plus 1 gives 6, which becomes 5.
        this.activity.animateToThreshold(Math.max(0, Math.min(5, Math.max(0, Math.min(5, Math.round(this.activity.expiringThresholdSlider.getValue()))) + i2)));
        return true;
    }
}
