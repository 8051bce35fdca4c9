/*
 * A visited node seen through the modifier node it wraps; attached while in the tree.
 */
package unnamed;

public abstract class NodeWrapper implements VisitableNode {
    public final NodeWrapper node = this;
    public boolean attached;
}
