/* Stand-in for Compose's bring-into-view responder (renamed): its node, and a child's bounds in it. */
package unnamed;

public class GraphOwner {
    public Node node;

    public static Bounds childBounds(GraphOwner owner, LayoutCoordinator child, BoundsProvider provider) {
        return provider == null ? null : provider.bounds();
    }
}
