/*
 * Shows a freshly generated team invite QR code: clears the busy flag, records the expiry time,
 * puts the validity time in the dialog's status line and dims the code once it has expired (the
 * pending expiry check is kept in timeoutTasks[0]).
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.hxhapp.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class QrCodeRunnable implements Runnable {
    public final boolean[] inFlight;
    public final InviteDialog dialog;
    public final long[] timestamps;
    public final long expireAtMs;
    public final ImageView qrView;
    public final Bitmap qrBitmap;
    public final Runnable[] timeoutTasks;
    public final Handler handler;

    public QrCodeRunnable(boolean[] inFlight, InviteDialog dialog, long[] timestamps, long expireAtMs, ImageView qrView,
            Bitmap qrBitmap, Runnable[] timeoutTasks, Handler handler) {
        this.inFlight = inFlight;
        this.dialog = dialog;
        this.timestamps = timestamps;
        this.expireAtMs = expireAtMs;
        this.qrView = qrView;
        this.qrBitmap = qrBitmap;
        this.timeoutTasks = timeoutTasks;
        this.handler = handler;
    }

    @Override
    public final void run() {
        inFlight[0] = false;
        timestamps[0] = expireAtMs;
        if (dialog != null && !dialog.isShowing()) return;
        qrView.setImageBitmap(qrBitmap);
        qrView.setAlpha(1f);
        TextView status = dialog != null ? dialog.findViewById(R.id.invite_qr_expiry_text) : null;
        if (status != null) {
            status.setText(status.getContext().getString(R.string.team_invite_valid_until,
                    new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(expireAtMs))));
        }
        if (timeoutTasks[0] != null) handler.removeCallbacks(timeoutTasks[0]);
        Runnable expire = () -> qrView.setAlpha(0.2f);
        timeoutTasks[0] = expire;
        handler.postDelayed(expire, Math.max(0L, expireAtMs - System.currentTimeMillis()));
    }
}
