/*
 * Collects the error of one background save and counts the group's latch down.
 */
package unnamed;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One instance is shared by every save in a group, so the errors list and latch are shared too.
 */
public final class BatchSaveCallback implements SaveCallback {
    public final List<ParseException> errors;
    public final CountDownLatch latch;

    public BatchSaveCallback(List<ParseException> errors, CountDownLatch latch) {
        this.errors = errors;
        this.latch = latch;
    }

    @Override
    public void done(ParseException e) {
        if (e != null) {
            // Saves can finish on different threads, so adds are serialized on the list itself.
            synchronized (errors) {
                errors.add(e);
            }
        }
        // Counted down on success and failure alike, so a waiter sees every save end even when
        // some fail.
        latch.countDown();
    }
}
