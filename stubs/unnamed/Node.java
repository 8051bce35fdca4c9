/* Stand-in for Compose's content-in-view node (renamed): viewport and container sizes, pending bring-into-view requests, the focused child's bounds, and the offsets that bring bounds into view. */
package unnamed;

public abstract class Node {
    public long viewportSize = -1L;
    public final TargetList requests = new TargetList();
    public boolean pending;
    public ActionFunction focusedBounds;

    public abstract long containerSize();

    public abstract long relocationOffset(Bounds bounds, long containerSize, long extra);

    public abstract Object computeDestination(Holder4 animation, long offset);

    /* True when the bounds need no move to be inside the node's viewport. */
    public static boolean isFullyVisible(Node node, Bounds bounds, long offset, long extra, int mask) {
        return node.relocationOffset(bounds, node.containerSize(), offset) == 0L;
    }
}
