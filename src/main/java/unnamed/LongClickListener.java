/*
 * Long presses: on the main screen the scan tab opens the scanner (1) and the page area offers
 * the catalog download (0); on the team screen the sync button shows the upload history (0) and
 * the team code offers a new invite code (1, admins only).
 */
package unnamed;

import android.view.View;

import com.example.hxhapp.MainActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final Object host;
    public final byte kind;

    public LongClickListener(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (host instanceof MainActivity) {
            MainActivity activity = (MainActivity) host;
            if (kind == 1) {
                activity.openBarcodeScanner();
            } else {
                activity.showDownloadModeDialog();
            }
            return true;
        }
        TeamFragment fragment = (TeamFragment) host;
        if (kind == 0) {
            fragment.loadUploadHistory();
            return true;
        }
        TeamFragment.runInBackground(new TeamActionRunnable(fragment, (byte) 9));
        return true;
    }
}
