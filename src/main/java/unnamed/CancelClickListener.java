/* Dialog button that declines (kind 1): releases the waiting thread without confirming. */
package unnamed;

import android.content.DialogInterface;

import java.util.concurrent.CountDownLatch;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final CountDownLatch latch;
    public final byte kind;

    public CancelClickListener(CountDownLatch latch, byte kind) {
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        latch.countDown();
    }
}
