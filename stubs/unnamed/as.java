/*
 * An atomic int cell under its shrunk name (the atomicfu AtomicInt): the value a, updated
 * atomically through the field updater b.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class as {
    public static final AtomicIntegerFieldUpdater<as> b = AtomicIntegerFieldUpdater.newUpdater(as.class, "a");
    public volatile int a;
}
