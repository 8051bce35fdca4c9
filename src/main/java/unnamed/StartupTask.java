/*
 * Start-up jobs. Main screen: 0 shows the one-time guide to the stocktake entry, 1 (worker
 * thread) reports the soft-delete database upgrade once. Scanner: 1 watches the camera start and
 * falls back to the legacy scanner when no camera is bound after eight seconds.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.example.hxhapp.AppDatabase;
import com.example.hxhapp.MainActivity;
import com.example.hxhapp.R;
import com.example.hxhcheckapp.SmartBarcodeScannerActivity;

/**
 * Chooses its path by the host's class first and by kind only for MainActivity; the scanner path
 * is the only one that does not use prefs.
 */
public final class StartupTask implements Runnable {
    public final Object host;
    public final SharedPreferences prefs;
    public final byte kind;

    public StartupTask(Object host, SharedPreferences prefs, byte kind) {
        this.host = host;
        this.prefs = prefs;
        this.kind = kind;
    }

    public StartupTask(Object host, byte kind) {
        // Leaves prefs null, which is enough only for the scanner path; both MainActivity paths
        // call prefs.edit().
        this(host, null, kind);
    }

    @Override
    public final void run() {
        if (host instanceof SmartBarcodeScannerActivity) {
            SmartBarcodeScannerActivity scanner = (SmartBarcodeScannerActivity) host;
            if (scanner.isFinishing() || scanner.camera != null) return;
            // Polls once a second until eight seconds have passed since startTime; a check 3.5 s
            // in posts itself again, and one at 8.2 s triggers the fallback.
            if (System.currentTimeMillis() - scanner.startTime < 8000L) {
                scanner.mainHandler.postDelayed(this, 1000L);
            } else if (scanner.fallbackTriggered.compareAndSet(false, true)) {
                scanner.fallbackToLegacyScanner();
            }
            return;
        }
        MainActivity activity = (MainActivity) host;
        if (kind == 0) {
            // The guide dialog is not shown on a finishing or destroyed activity.
            if (activity.isFinishing() || activity.isDestroyed()) return;
            // The shown flag is saved before the dialog opens, so the guide is not shown again
            // however the dialog is closed.
            prefs.edit().putBoolean("check_app_entry_guide_shown", true).apply();
            new AlertDialog.Builder(activity, R.style.CustomAlertDialog)
                    .setTitle("盘点入口")
                    .setMessage("在首页的快捷功能中点击“盘点”，即可进入盘点与价格查询。")
                    .setPositiveButton("知道了", null)
                    .show();
            return;
        }
        try {
            // If getting the database or its DAO throws, the shown flag is never saved, so the
            // upgrade report is attempted again on a later start.
            AppDatabase.getInstance(activity).getProductBatchDao();
            prefs.edit().putBoolean("soft_delete_upgrade_shown", true).apply();
            // This path runs on a worker thread, so the result task (10 on success, 11 on failure)
            // is posted to the UI thread.
            activity.runOnUiThread(new MainActivityTask(activity, (byte) 10));
        } catch (Exception e) {
            activity.runOnUiThread(new MainActivityTask(activity, (byte) 11));
        }
    }
}
