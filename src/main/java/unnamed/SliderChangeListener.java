/* While the user drags the threshold slider, shows the day count and tick under the thumb; saving waits for the snap. */
package unnamed;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final SettingsActivity activity;

    public SliderChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (!fromUser) return;
        int index = Math.max(0, Math.min(5, Math.round(value)));
        activity.updateTickStyles(index);
        activity.expiringThresholdValue.setText(activity.getString(R.string.settings_expiring_threshold_days, SettingsActivity.expiringThresholdDays[index]));
    }
}
