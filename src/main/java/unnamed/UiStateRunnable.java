/*
 * Moves the app update on, on the UI thread: kind 0 starts the download of the checked link,
 * kind 5 shows the prompt of a found release (its version and description), whose 下载 starts
 * the update; unless the update is forced, 稍后 declines it.
 */
package unnamed;

import android.app.AlertDialog;

import com.example.hxhapp.R;

public final class UiStateRunnable implements Runnable {
    public final AppUpdateManager manager;
    public final byte kind;

    public UiStateRunnable(AppUpdateManager manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            manager.startDownload();
            return;
        }
        if (manager.activity.isFinishing() || manager.activity.isDestroyed()) return;
        // UpdateTask keeps the version name in pendingMessage and the description in downloadUrl.
        AlertDialog.Builder builder = new AlertDialog.Builder(manager.activity, R.style.ModernDialog)
                .setTitle(manager.context.getString(R.string.util_update_prompt_title, manager.pendingMessage))
                .setMessage(manager.downloadUrl)
                .setCancelable(!manager.restartAfterInstall)
                .setPositiveButton(R.string.util_update_prompt_download, (dialog, which) -> manager.startUpdate());
        if (!manager.restartAfterInstall) {
            builder.setNegativeButton(R.string.util_update_prompt_later, null);
        }
        builder.show();
    }
}
