package unnamed;

/* Stand-in for Compose's semantics modifier node (renamed): a node that writes semantics, with
 * the click settings of a clickable node when built with them. */
public abstract class SemanticsNode extends BaseNode {
    public NodeParent interactionParent;
    public boolean enabled = true;
    public boolean selected;
    public NodeKey role;
    public Object onClick;

    public SemanticsNode() {
    }

    public SemanticsNode(NodeParent parent, Object indication, boolean enabled, boolean selected, Object label, NodeKey role, Object onClick) {
        this.interactionParent = parent;
        this.enabled = enabled;
        this.selected = selected;
        this.role = role;
        this.onClick = onClick;
    }

    public boolean isReadOnly() {
        return false;
    }

    public boolean isChecked() {
        return selected;
    }

    public abstract void applySemantics(SemanticsScope semanticsScope);
}
