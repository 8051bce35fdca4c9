/*
 * A renamed library internal: counts the events pending delivery under its lock and dispatches
 * them.
 */
package unnamed;

public abstract class ReferenceCounter {
    public final Object lock = new Object();
    public int pendingCount;

    public abstract void dispatch(ResultEvent event);
}
