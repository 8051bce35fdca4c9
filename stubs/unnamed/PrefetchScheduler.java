/* Schedules a lazy-layout item prefetch and gives its handle. */
package unnamed;

public interface PrefetchScheduler {
    Object schedule(int index, long constraints, boolean urgent, PrefetchRequest request);
}
