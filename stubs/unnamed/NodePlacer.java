/*
 * A placement block that places one measured node at the origin of its parent (kind 1), adding
 * the node's own offset between its measured and its constrained size.
 */
package unnamed;

import kotlin.Unit;

public final class NodePlacer implements ConfigAction {
    public final LayoutNode node;
    public final byte kind;

    public NodePlacer(LayoutNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        node.layout(node.padding, 0f, (ConfigAction) null);
        return Unit.INSTANCE;
    }
}
