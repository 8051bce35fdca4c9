/* Stand-in for a kotlinx.coroutines flow (renamed): collect is its suspend entry, resumed through SuspendingCollector. */
package unnamed;

public interface db4 {
    Object collect(Object collector, Object value, Object continuation);
}
