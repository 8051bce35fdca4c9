/* An action bound to a lazy list (kind 8) or grid (kind 10) owner (a renamed library internal). */
package unnamed;

public final class IndexedAction {
    public final Object owner;
    public final byte kind;

    public IndexedAction(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
