/*
 * Finishes an update on a HomeFragment. It clears the updating flag, shows a short snackbar with
 * count and total formatted into a string resource, and then calls onUpdateFinished. Kind 0 uses
 * the local-update message and every other kind uses the sync message; the two branches differ
 * only in that resource.
 */
package unnamed;

import android.content.Context;

import com.example.hxhapp.R;

public final class UpdateDoneRunnable implements Runnable {

    public final byte kind;

    public final HomeFragment host;

    public final Context context;

    public final int count;

    public final int total;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                this.host.setUpdating(false);
                SnackbarHelper.showShort(this.context, this.context.getString(R.string.home_update_local_done, new Object[] { this.count, this.total }));
                this.host.onUpdateFinished();
            }
            default -> {
                this.host.setUpdating(false);
                SnackbarHelper.showShort(this.context, this.context.getString(R.string.home_update_sync_done, new Object[] { this.count, this.total }));
                this.host.onUpdateFinished();
            }
        }
    }

    public UpdateDoneRunnable(final HomeFragment host, final Context context, final int count, final int total, final byte kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
        this.count = count;
        this.total = total;
    }
}
