package unnamed;

import androidx.compose.ui.Modifier;

/*
 * Stand-in for the renamed Compose element that ties a node to the parent it hands interaction
 * events to: keeps the parent; the served modifier chain it adds to is unchanged.
 */
public final class NodeParentModifier extends qw4 {
    public final NodeParent parent;

    public NodeParentModifier(NodeParent parent) {
        super(Modifier.Companion);
        this.parent = parent;
    }
}
