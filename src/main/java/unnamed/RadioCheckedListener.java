/*
 * Handles radio-group selection changes for either the settings screen or the batch list, with the
 * mode fixed at construction. Modes 0 to 2 each write one string preference through the
 * SettingsActivity's prefs editor. Any other mode sets the ViewBatchesActivity area filter and
 * reloads its records. A checkedId that matches no known button changes nothing, yet the empty
 * edit is still applied and the reload still runs.
 */
package unnamed;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.ViewBatchesActivity;

public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final byte mode;
    /**
     * Cast according to mode, so it must be a SettingsActivity for modes 0 to 2 and a
     * ViewBatchesActivity otherwise.
     */
    public final BaseActivity owner;

    public RadioCheckedListener(BaseActivity activity, byte mode) {
        this.mode = mode; // 0: 日期样式, 1: 入库保存样式, 2: 导入样式, 其他: 记录筛选
        this.owner = activity;
    }

    // 根据选中项切换对应SharedPreferences配置项，或切换记录筛选
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode) {
            case 0:
                SettingsActivity settingsActivity = (SettingsActivity) owner;
                SharedPreferences.Editor editor = settingsActivity.prefs.edit();
                if (checkedId == R.id.calendar_style_radio_button) {
                    editor.putString("date_picker_style", "calendar");
                } else if (checkedId == R.id.spinner_style_radio_button) {
                    editor.putString("date_picker_style", "spinner");
                } else if (checkedId == R.id.combination_style_radio_button) {
                    editor.putString("date_picker_style", "combination");
                }
                // apply writes in the background without reporting success; when no button
                // matched, it applies an empty edit.
                editor.apply();
                break;
            case 1:
                SettingsActivity settingsActivity1 = (SettingsActivity) owner;
                SharedPreferences.Editor editor2 = settingsActivity1.prefs.edit();
                if (checkedId == R.id.overwrite_mode_radio_button) {
                    editor2.putString("quantity_save_mode", "overwrite");
                } else if (checkedId == R.id.add_mode_radio_button) {
                    editor2.putString("quantity_save_mode", "add");
                }
                // Only the overwrite and add buttons are recognised, and any other id leaves
                // quantity_save_mode as it was.
                editor2.apply();
                break;
            case 2:
                SettingsActivity settingsActivity2 = (SettingsActivity) owner;
                SharedPreferences.Editor editor3 = settingsActivity2.prefs.edit();
                if (checkedId == R.id.overwrite_import_mode_radio_button) {
                    editor3.putString("quantity_import_mode", "overwrite_import");
                } else if (checkedId == R.id.add_import_mode_radio_button) {
                    editor3.putString("quantity_import_mode", "add_import");
                }
                // The import values carry an _import suffix, so they differ from the save-mode
                // strings even for the same choice.
                editor3.apply();
                break;
            default:
                ViewBatchesActivity viewBatchesActivity = (ViewBatchesActivity) owner;
                if (checkedId == R.id.all_records) {
                    // The filter holds the literal label text, and RecordsLoadTask reads it from
                    // the activity during the reload.
                    viewBatchesActivity.defaultAreaFilter = "全部";
                } else if (checkedId == R.id.expired_records) {
                    viewBatchesActivity.defaultAreaFilter = "已过期";
                } else if (checkedId == R.id.expiring_records) {
                    viewBatchesActivity.defaultAreaFilter = "临期";
                }
                // The reload runs on every change, even for an unmatched id, in which case it
                // reloads with the previous filter.
                new RecordsLoadTask(viewBatchesActivity, (byte) 2).execute();
                break;
        }
    }
}
