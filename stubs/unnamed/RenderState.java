/*
 * A placeable that can also measure in lookahead (the renamed LookaheadCapablePlaceable): its
 * measured size, the placement flags and the node whose placement it applies.
 */
package unnamed;

public abstract class RenderState {
    public long measuredSize;
    public boolean placingForAlignment;
    public boolean shallowPlacing;
    public boolean placedUnderMotionFrame;
    public RenderNode2 node;

    public abstract RenderState getPreviousNode();

    public abstract RenderState getNextNode();

    public abstract Coordinates getCoordinates();

    public abstract boolean hasMeasureResult();

    public abstract LayoutTreeNode getLayoutTreeNode();

    public abstract MeasureResult getMeasureResult();

    public abstract long getPosition();

    public abstract void placeAtCurrentPosition();

    public abstract float getDensity();

    public abstract float getFontScale();

    public abstract Object getParentData();

    public abstract LayoutDirection getLayoutDirection();

    public abstract void placeAt(long position, float zIndex, LayerConfig layer);

    public abstract boolean isLookahead();

    public final void setMeasuredSize(long size) {
        this.measuredSize = size;
    }

    public MeasureResult appliedResult;

    /* Records the result whose lines the placed children read. */
    public final void applyMeasureResult(MeasureResult result) {
        this.appliedResult = result;
    }

    /* A wrapper whose position moved asks its node to place again. */
    public static void invalidatePlacement(LayoutWrapper wrapper) {
        wrapper.node.placementInvalid = true;
    }
}
