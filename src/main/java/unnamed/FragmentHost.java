/*
 * The check app's settings page: the scan timeout switch (enable_scan_timeout), which enables its
 * group of timeouts, and copying the check database out to, or back in from, a document the user
 * picks (DatabaseCopyTask off the main thread).
 */
package unnamed;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * prefs and both launchers are created in onCreate. onCreateView reads prefs, so it depends on
 * onCreate having run first, and the launchers must be registered before the fragment starts.
 */
public class FragmentHost extends Fragment {
    /**
     * The seconds offered as choices. The middle entry, 30, is used when nothing has been saved
     * yet.
     */
    private static final int[] TIMEOUTS = {15, 30, 60};

    public SharedPreferences prefs;
    private ActivityResultLauncher<String> exportLauncher;
    private ActivityResultLauncher<String[]> importLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = SettingsStore.preferences(requireContext());
        exportLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/octet-stream"),
                uri -> copy(uri, (byte) 1));
        importLauncher = registerForActivityResult(new ActivityResultContracts.OpenDocument(), uri -> copy(uri, (byte) 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        MaterialButtonToggleGroup timeouts = new MaterialButtonToggleGroup(requireContext());
        timeouts.setSingleSelection(true);
        // A saved value that is not in TIMEOUTS leaves no button checked.
        int current = prefs.getInt("scan_timeout_seconds", TIMEOUTS[1]);
        for (int seconds : TIMEOUTS) {
            MaterialButton button = new MaterialButton(requireContext(), null, com.google.android.material.R.attr.materialButtonOutlinedStyle);
            button.setId(View.generateViewId());
            button.setText(seconds + " 秒");
            timeouts.addView(button);
            if (seconds == current) timeouts.check(button.getId());
            // Each button saves its own seconds as soon as it is clicked. apply writes to disk in
            // the background.
            button.setOnClickListener(v -> prefs.edit().putInt("scan_timeout_seconds", seconds).apply());
        }
        SwitchMaterial timeoutSwitch = new SwitchMaterial(requireContext());
        timeoutSwitch.setText("扫码超时");
        boolean enabled = prefs.getBoolean("enable_scan_timeout", false);
        timeoutSwitch.setChecked(enabled);
        // The group and each of its buttons are set to the saved switch state, so the buttons open
        // matching it. Later toggles are handled by CheckChangeListener with this fragment and the
        // group.
        timeouts.setEnabled(enabled);
        for (int i = 0; i < timeouts.getChildCount(); i++) timeouts.getChildAt(i).setEnabled(enabled);
        timeoutSwitch.setOnCheckedChangeListener(new CheckChangeListener(this, timeouts, (byte) 3));
        root.addView(timeoutSwitch);
        root.addView(timeouts);

        MaterialButton export = new MaterialButton(requireContext());
        export.setText("导出数据库");
        // The file name is only a suggestion in the system picker, and the user may change it.
        export.setOnClickListener(v -> exportLauncher.launch("check_app_database.db"));
        MaterialButton restore = new MaterialButton(requireContext());
        restore.setText("导入数据库");
        restore.setOnClickListener(v -> importLauncher.launch(new String[]{"*/*"}));
        root.addView(export);
        root.addView(restore);
        return root;
    }

    /* Mode 0 reads the document into the database, 1 writes the database out to it. */
    private void copy(Uri uri, byte mode) {
        // A cancelled picker delivers a null uri. Returning here means no copy task is started.
        if (uri == null) return;
        // DatabaseCopyTask runs off the main thread. A null result means there was no database to
        // export, and any other result reports that the copy finished. A failure shows the
        // exception's message.
        BackgroundExecutor.execute(new DatabaseCopyTask(this, uri, mode),
                result -> toast(result == null ? "没有数据库可导出" : "完成"),
                new ErrorHandler2() {
                    @Override
                    public void onError(Exception error) {
                        toast("失败：" + error.getMessage());
                    }
                });
    }

    private void toast(String message) {
        // The result can arrive after the fragment has been detached, when requireContext would
        // throw, so the toast is skipped in that case.
        if (isAdded()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }
}
