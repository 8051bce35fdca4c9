package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/*
 * Stand-in for Compose foundation's MutatorMutex (renamed): the current mutation and the served
 * kotlinx Mutex that serialises them. tryMutate installs an entry, cancelling a current one of no
 * higher priority, and refuses when the current one outranks it.
 */
public final class MutatorGuard {
    public final AtomicReference<MutatorEntry> current = new AtomicReference<>();
    public final Mutex lock = MutexKt.Mutex(false);

    public void tryMutate(MutatorEntry entry) {
        while (true) {
            MutatorEntry old = current.get();
            if (old != null && entry.priority.compareTo(old.priority) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            if (current.compareAndSet(old, entry)) {
                if (old != null) {
                    old.job.cancel(null);
                }
                return;
            }
        }
    }
}
