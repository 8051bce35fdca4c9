/* Dialog button of the legacy LAN sync prompt (kind 6): records the confirmation and releases the waiting sync thread. */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LanSyncConfirmAction implements DialogInterface.OnClickListener {
    public final AtomicBoolean confirmed;
    public final CountDownLatch latch;
    public final byte kind;

    public LanSyncConfirmAction(AtomicBoolean confirmed, CountDownLatch latch, byte kind) {
        this.confirmed = confirmed;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirmed.set(true);
        latch.countDown();
    }
}
