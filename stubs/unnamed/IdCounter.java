package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/* Stand-in for a process-wide id counter (renamed): each call gives the next id. */
public final class IdCounter {
    private static final AtomicLong NEXT = new AtomicLong(1);

    private IdCounter() {
    }

    public static long next() {
        return NEXT.getAndIncrement();
    }
}
