/* Shows the update download's progress: bar and percent when the size is known, and the bytes loaded. */
package unnamed;

/**
 * Applies one progress snapshot to the AppUpdateManager's views when run, so it should run on the
 * thread that owns those views. A total of zero or less means the size is unknown. Each of the
 * three views is optional and is skipped when null.
 */
public final class ProgressUpdate implements Runnable {
    public final AppUpdateManager manager;
    public final long total;
    public final int percent;
    public final long loaded;

    public ProgressUpdate(AppUpdateManager manager, long total, int percent, long loaded) {
        this.manager = manager;
        this.total = total;
        this.percent = percent;
        this.loaded = loaded;
    }

    @Override
    public void run() {
        if (manager.progressBar != null) {
            // An unknown size switches the bar to indeterminate and leaves its progress value as
            // it was.
            manager.progressBar.setIndeterminate(total <= 0L);
            if (total > 0L) manager.progressBar.setProgress(percent);
        }
        if (manager.percentText != null && total > 0L) {
            manager.percentText.setText(percent + "%");
        }
        if (manager.detailText != null) {
            String text = AppUpdateManager.formatFileSize(loaded);
            // With a known total, the two formatted sizes are joined by " / ". Otherwise only the
            // loaded size is shown.
            manager.detailText.setText(total > 0L ? text + " / " + AppUpdateManager.formatFileSize(total) : text);
        }
    }
}
