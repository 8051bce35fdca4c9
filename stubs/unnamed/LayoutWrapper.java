/*
 * One layer of a layout node's chain (the renamed NodeCoordinator): the node it belongs to, the
 * layers before and after it, and its lookahead state.
 */
package unnamed;

public abstract class LayoutWrapper {
    public LayoutTreeNode node;
    public LayoutWrapper previous;
    public LayoutWrapper next;

    public abstract LookaheadWrapper getLookahead();

    public float getDensity() {
        return node.density;
    }

    public float getFontScale() {
        return node.fontScale;
    }

    public abstract Object getParentData();
}
