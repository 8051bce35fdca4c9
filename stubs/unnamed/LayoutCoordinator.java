/* Stand-in for Compose's node coordinator layer state (renamed): the shared layer scope and the outline last applied. */
package unnamed;

public class LayoutCoordinator {
    /* The layout node whose layer is redrawn. */
    public interface LayerOwner {
        void invalidateLayer();
    }

    public static final LayerScope layerScope = new LayerScope();
    public LayerScope.Shape shape;
    public boolean clip;
    public Bounds outlineBounds;
    public Bounds roundedBounds;
    public boolean layerApplied;
    public LayerOwner layoutNode;
}
