/* Plays the settings screen's snapshot transition once its content view has been laid out. */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.example.hxhapp.SettingsActivity;

/**
 * The snapshot bitmap belongs to this runnable until run either recycles it or hands it to
 * SnapshotTransition.play.
 */
public final class PostedRunnable implements Runnable {
    public final SettingsActivity activity;
    public final View content;
    public final Bitmap snapshot;
    public final byte kind;

    public PostedRunnable(SettingsActivity activity, View content, Bitmap snapshot, byte kind) {
        this.activity = activity;
        this.content = content;
        this.snapshot = snapshot;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // A zero size means the content view has not been laid out yet; on any of these paths the
        // snapshot is freed and no transition plays.
        if (activity.isFinishing() || snapshot.isRecycled() || content.getWidth() == 0 || content.getHeight() == 0) {
            snapshot.recycle();
            return;
        }
        SnapshotTransition.play(activity, content, snapshot, SnapshotTransition.centerX, SnapshotTransition.centerY);
    }
}
