/* A callback bound to its owner, chosen by kind (a drag handler, a request enqueuer). */
package unnamed;

public final class PointerDragHandler {
    public final Object owner;
    public final byte kind;

    public PointerDragHandler(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
