package unnamed;

/* Stand-in for the toggle node's click lambda (renamed): flips the node and reports the value. */
public final class ToggleNodeRef implements ActionFunction {
    public final ToggleNode node;
    public final byte kind;

    public ToggleNodeRef(ToggleNode node, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        node.checked = !node.checked;
        if (node.callback != null) {
            node.callback.invoke(node.checked);
        }
        return kotlin.Unit.INSTANCE;
    }
}
