/*
 * Counts down the member code's validity in the code dialog once a second; when it runs out the
 * loader in run[0] fetches a new code. Stops when the dialog is closed.
 */
package unnamed;

import android.os.Handler;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.util.Locale;

public final class QrCountdownRunnable implements Runnable {
    public final TeamFragment fragment;
    public final InviteDialog dialog;
    public final TextView expiryText;
    public final long[] expiresAt;
    public final Runnable[] loader;
    public final Handler handler;

    public QrCountdownRunnable(TeamFragment fragment, InviteDialog dialog, TextView expiryText, long[] expiresAt, Runnable[] loader, Handler handler) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.expiryText = expiryText;
        this.expiresAt = expiresAt;
        this.loader = loader;
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.removeCallbacks(this);
        if (!dialog.isShowing() || expiresAt[0] <= 0L) return;
        long remaining = expiresAt[0] - System.currentTimeMillis();
        if (remaining <= 0L) {
            if (expiryText != null) expiryText.setText(fragment.n(R.string.team_member_qr_generating));
            loader[0].run();
            return;
        }
        long seconds = (remaining + 999L) / 1000L;
        if (expiryText != null) {
            expiryText.setText(String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60));
        }
        handler.postDelayed(this, 1000L);
    }
}
