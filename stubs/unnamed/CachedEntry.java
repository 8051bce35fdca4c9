/*
 * One cached item of a SharedFlowCache: the item's last known index (kind), its key, its
 * content type (argument) and the content lambda built for it.
 */
package unnamed;

public final class CachedEntry {
    public final SharedFlowCache owner;
    public int kind;
    public final Object key;
    public final Object argument;
    public ScopeLambda content;

    public CachedEntry(SharedFlowCache owner, int kind, Object key, Object argument) {
        this.owner = owner;
        this.kind = kind;
        this.key = key;
        this.argument = argument;
    }
}
