/* Counts pending work; each finished piece decrements pending. */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CounterScope {
    public final AtomicInteger pending = new AtomicInteger();
}
