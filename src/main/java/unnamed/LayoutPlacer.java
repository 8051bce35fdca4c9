/*
 * Places up to three children in a placement scope: an optional start item at x 0, a required
 * center item at centerOffset with y 0, and an optional end item after it. The start and end items
 * get their y from ErrorFactory.halfDifference, applied to the gap between totalSize and that
 * item's own size. Modes 0 and 1 instead place one node moved up (0) or left (1) by a padding.
 */
package unnamed;

public final class LayoutPlacer implements ConfigAction {
    public final dl5 startItem;
    public final int startSize;
    public final int totalSize;
    public final dl5 centerItem;
    public final int centerOffset;
    public final dl5 endItem;
    public final int endSize;
    public final LayoutNode node;
    public final byte mode;

    public LayoutPlacer(LayoutNode node, int padding, byte mode) {
        this(null, padding, 0, null, 0, null, 0, node, mode);
    }

    public LayoutPlacer(dl5 layoutNode, int size, int totalSize, dl5 layoutNode2, int offset, dl5 layoutNode3, int endSize) {
        this(layoutNode, size, totalSize, layoutNode2, offset, layoutNode3, endSize, null, (byte) 2);
    }

    private LayoutPlacer(dl5 layoutNode, int size, int totalSize, dl5 layoutNode2, int offset, dl5 layoutNode3, int endSize, LayoutNode node, byte mode) {
        this.node = node;
        this.mode = mode;
        this.startItem = layoutNode;
        this.startSize = size;
        this.totalSize = totalSize;
        this.centerItem = layoutNode2;
        this.centerOffset = offset;
        this.endItem = layoutNode3;
        this.endSize = endSize;
    }

    @Override
    public final Object invoke(Object obj) {
        cl5 placementScope = (cl5) obj;
        if (this.mode < 2) {
            cl5.n(placementScope, this.node, this.mode == 1 ? -this.startSize : 0, this.mode == 0 ? -this.startSize : 0);
            return at7.a;
        }
        dl5 item = this.startItem;
        int i = this.totalSize;
        if (item != null) {
            int halfDiff = ErrorFactory.halfDifference(i - this.startSize, 2.0f, 1.0f);
            cl5.n(placementScope, item, 0, halfDiff);
        }
        dl5 layoutNode = this.centerItem;
        int i2 = this.centerOffset;
        cl5.n(placementScope, layoutNode, i2, 0);
        dl5 endItem = this.endItem;
        if (endItem != null) {
            int halfDiff2 = ErrorFactory.halfDifference(i - this.endSize, 2.0f, 1.0f);
            // The x is centerOffset plus the center item's a, so centerItem must be non-null
            // whenever endItem is set.
            cl5.n(placementScope, endItem, i2 + layoutNode.a, halfDiff2);
        }
        return at7.a;
    }
}
