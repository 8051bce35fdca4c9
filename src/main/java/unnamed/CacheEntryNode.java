/*
 * Timed node carrying a wj5 entry and a version; a() copies both from another CacheEntryNode under
 * ProductBatchValidator.lock, and b() builds a new node for a given time with the same entry.
 */
package unnamed;

public final class CacheEntryNode extends TimedNode {

    public wj5 copy;

    public int version;

    public CacheEntryNode(long id, wj5 entry) {
        super(id);
        this.copy = entry;
    }

    @Override
    public final void a(TimedNode node) {
        synchronized (ProductBatchValidator.lock) {
            node.getClass();
            this.copy = ((CacheEntryNode) node).copy;
            this.version = ((CacheEntryNode) node).version;
        }
    }

    @Override
    public final TimedNode b(long expiresAt) {
        return new CacheEntryNode(expiresAt, this.copy);
    }
}
