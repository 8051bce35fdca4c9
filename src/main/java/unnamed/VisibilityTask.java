/*
 * Runnable that shows or hides a ContentLoadingProgressBar when run, depending on the byte it was
 * constructed with.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class VisibilityTask implements Runnable{

    public final byte visibilityMode;
    public final ContentLoadingProgressBar progressBar;

    public VisibilityTask(ContentLoadingProgressBar progressBar, byte visibilityMode) {
        this.visibilityMode = visibilityMode;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        var visibilityMode = this.visibilityMode;
        View progressBar = this.progressBar;
        // Mode 0 hides the bar with GONE, which also frees its layout space. Every other byte
        // value, not just 1, makes the bar VISIBLE.
        switch (visibilityMode) {
            default: {
                System.currentTimeMillis();
                progressBar.setVisibility(View.VISIBLE);
            }
            break;
            case 0: {
                progressBar.setVisibility(View.GONE);
            }
            break;
        }
    }
}
