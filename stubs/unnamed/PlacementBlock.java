/*
 * Placement block of a one-child layout (kind 9): places the measured child at the origin.
 */
package unnamed;

public final class PlacementBlock implements ConfigAction {
    public final LayoutNode child;
    public final byte kind;

    public PlacementBlock(LayoutNode child, byte kind) {
        this.child = child;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        cl5.n((cl5) scope, child, 0, 0);
        return at7.a;
    }
}
