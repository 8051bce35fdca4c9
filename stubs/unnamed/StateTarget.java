/* The size (kind 0, the target size), slide (kind 1) or offset (kind 2, none) for a visibility state. */
package unnamed;

public final class StateTarget implements ConfigAction {
    public final Object node;
    public final long targetSize;
    public final byte kind;

    public StateTarget(Object node, long targetSize, byte kind) {
        this.node = node;
        this.targetSize = targetSize;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        return kind == 0 ? new PackedSize(targetSize) : new PackedOffset(0L);
    }
}
