/*
 * One click listener serves MainActivity's dialogs. The mode byte fixed at construction picks the
 * action, and `which` matters only in mode 4. Each branch changes activity state, dismisses the
 * progress dialog, opens a screen or file picker, or queues work on the UI thread or on the sync
 * manager's executor.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhapp.SettingsActivity;
import com.example.hxhapp.ViewBatchesActivity;
import com.example.hxhapp.parse.ParseSyncManager;
import com.example.hxhapp.ui.CustomBottomNavigationView;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 10 each have a branch, and every other value
     * falls to the default, which opens the download mode dialog.
     */
    public final byte mode;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity mainActivity, byte mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0 -> {
                // The progress snackbar is shown before the job is queued, so the user sees
                // feedback while TaskRunnable2 (mode 25) runs on ParseSyncManager's executor and
                // reports through ProgressCallback.
                SnackbarHelper.showProgress(activity, "正在解除旧绑定…", true, 1);
                ParseSyncManager instance = ParseSyncManager.getInstance(activity);
                ProgressCallback progressCallback = new ProgressCallback(activity);
                instance.executor.execute(new TaskRunnable2(instance, progressCallback, (byte) 25));
            }
            case 1 -> activity.runOnUiThread(new MainActivityTask(activity, (byte) 14));
            case 2 -> {
                Dialog2 progressDialog = activity.progressDialog;
                if (progressDialog != null && progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            }
            case 3 -> {
                // Stores is_first_launch as false in the private app_settings file. apply() writes
                // asynchronously, so the click does not block.
                SharedPreferences.Editor editor = activity.getSharedPreferences("app_settings", Context.MODE_PRIVATE).edit();
                editor.putBoolean("is_first_launch", false);
                editor.apply();
            }
            case 4 -> {
                // which is the tapped list index: 0 opens settings, 1 opens batches, and any other
                // index does nothing.
                if (which == 0) {
                    activity.startActivity(new Intent(activity, SettingsActivity.class));
                } else if (which == 1) {
                    activity.startActivity(new Intent(activity, ViewBatchesActivity.class));
                }
            }
            case 5 -> activity.activeDialog = null;
            case 6 -> {
                CustomBottomNavigationView bottomNav = activity.bottomNav;
                if (bottomNav != null) {
                    bottomNav.setSelectedItemId(R.id.nav_home);
                }
            }
            case 7 -> activity.busy = false;
            case 8 -> activity.busy = false;
            case 9 -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                activity.startActivityForResult(Intent.createChooser(intent, "Select Excel file"), 2);
            }
            case 10 -> activity.runOnUiThread(new MainActivityTask(activity, (byte) 3));
            default -> activity.showDownloadModeDialog();
        }
    }
}
