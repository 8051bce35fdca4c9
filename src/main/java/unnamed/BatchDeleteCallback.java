/*
 * Collects the error of one background delete and counts the group's latch down.
 */
package unnamed;

import com.parse.DeleteCallback;
import com.parse.ParseException;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Each delete in a group gets a callback that shares one error list and one latch; whatever waits
 * on the latch can read every error once the count reaches zero.
 */
public final class BatchDeleteCallback implements DeleteCallback {
    public final List<ParseException> errors;
    public final CountDownLatch latch;
    public final byte kind;

    public BatchDeleteCallback(List<ParseException> errors, CountDownLatch latch, byte kind) {
        this.errors = errors;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void done(ParseException e) {
        if (e != null) {
            // Callbacks may finish on different threads, so adding to the shared list is guarded
            // by the list's own monitor.
            synchronized (errors) {
                errors.add(e);
            }
        }
        // The countdown runs on success and on failure alike, so a failed delete never leaves the
        // waiter blocked.
        latch.countDown();
    }
}
