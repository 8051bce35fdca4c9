/*
 * Holds the lookahead measurement and placement state of a layout node: its measure result,
 * measured position, alignment lines and a coordinates object that views it. Neighbouring
 * lookahead objects are reached through the wrapping layoutNode's previous and next links, and
 * offsetTo walks those links to sum positions. Measuring must come before placing.
 * setMeasureResult stores the result and the packed size, and placeAt sets the position, notifies
 * the node's lookahead pass when the position changes, then reapplies the result and places
 * children; these later steps read the measure result and throw if it is absent.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LookaheadWrapper extends RenderState implements Item {
    /**
     * Created the first time alignment lines change, then cleared and refilled in place rather
     * than replaced.
     */
    public LinkedHashMap alignmentLines;
    public final LayoutWrapper layoutNode;
    public MeasureResult measureResult;
    /**
     * A packed offset, compared and summed only through Offsets. It starts at zero.
     */
    public long measuredPosition;
    public final LookaheadCoordinates lookaheadScope;
    public final SnapshotState snapshot;

    public LookaheadWrapper(LayoutWrapper layoutWrapper) {
        this.layoutNode = layoutWrapper;
        this.measuredPosition = 0L;
        this.lookaheadScope = new LookaheadCoordinates(this);
        SnapshotState emptyState = SnapshotStates.EMPTY;
        this.snapshot = new SnapshotState();
    }

    @Override
    public final RenderState getPreviousNode() {
        LayoutWrapper previous = this.layoutNode.previous;
        if (previous != null) {
            return previous.getLookahead();
        }
        return null;
    }

    @Override
    public final Coordinates getCoordinates() {
        return this.lookaheadScope;
    }

    @Override
    public final boolean hasMeasureResult() {
        return this.measureResult != null;
    }

    @Override
    public final LayoutTreeNode getLayoutTreeNode() {
        return this.layoutNode.node;
    }

    @Override
    public final MeasureResult getMeasureResult() {
        MeasureResult result = this.measureResult;
        if (result == null) {
            throw ColorTypeMapper.illegalState("LookaheadDelegate has not been measured yet when measureResult is requested.");
        }
        return result;
    }

    @Override
    public final RenderState getNextNode() {
        LayoutWrapper next = this.layoutNode.next;
        if (next != null) {
            return next.getLookahead();
        }
        return null;
    }

    @Override
    public final long getPosition() {
        return this.measuredPosition;
    }

    @Override
    public final void placeAtCurrentPosition() {
        placeAt(this.measuredPosition, 0.0F, null);
    }

    public void placeNodes() {
        getMeasureResult().placeChildren();
    }

    public final void setPosition(long position) {
        if (!Offsets.equal(this.measuredPosition, position)) {
            this.measuredPosition = position;
            LayoutWrapper wrapper = this.layoutNode;
            LookaheadPass lookaheadPass = wrapper.node.layoutState.lookaheadPass;
            if (lookaheadPass != null) {
                lookaheadPass.onPositionChanged();
            }
            RenderState.invalidatePlacement(wrapper);
        }
        // During alignment placement only the position is recorded. Otherwise the measure result
        // is reapplied, which throws if no result has been set.
        if (placingForAlignment) {
            return;
        }
        applyMeasureResult(getMeasureResult());
    }

    /**
     * Walks from this object along the next links, adding each measuredPosition until it reaches
     * ancestor, so ancestor must lie on that chain. With excludeMotionFrame true, objects placed
     * under a motion frame add nothing; for example, positions p1 and p2, where the second is
     * under a motion frame, give p1 alone.
     */
    public final long offsetTo(LookaheadWrapper ancestor, boolean excludeMotionFrame) {
        long offset = 0;
        LookaheadWrapper current = this;
        while (!current.equals(ancestor)) {
            if (!current.placedUnderMotionFrame || !excludeMotionFrame) {
                offset = Offsets.add(offset, current.measuredPosition);
            }
            LayoutWrapper next = current.layoutNode.next;
            current = next.getLookahead();
        }
        return offset;
    }

    public final void setMeasureResult(MeasureResult result) {
        if (result != null) {
            // A 100 by 50 result packs to 100 shifted up 32 bits plus 50. The mask keeps a
            // negative height from filling the high bits.
            int width = result.getWidth();
            // Width in the high 32 bits, height in the low 32 bits
            setMeasuredSize(result.getHeight() & 0xffffffffL | (long) width << 32);
        } else {
            // A null result resets the size to zero, and the last line clears measureResult, so
            // hasMeasureResult becomes false.
            setMeasuredSize(0L);
        }
        if (!ObjectUtils.areEqual(this.measureResult, result) && result != null) {
            Map lines = this.alignmentLines;
            // The pass is told only when the old or new line map has entries and the two differ,
            // so two empty maps never trigger it.
            if ((lines != null && !lines.isEmpty() || !result.getAlignmentLines().isEmpty()) && !ObjectUtils.areEqual(result.getAlignmentLines(), this.alignmentLines)) {
                LookaheadPass lookaheadPass = this.layoutNode.node.layoutState.lookaheadPass;
                lookaheadPass.alignments.onAlignmentsChanged();
                LinkedHashMap linkedHashMap = this.alignmentLines;
                if (linkedHashMap == null) {
                    linkedHashMap = new LinkedHashMap();
                    this.alignmentLines = linkedHashMap;
                }
                linkedHashMap.clear();
                linkedHashMap.putAll(result.getAlignmentLines());
            }
        }
        this.measureResult = result;
    }

    @Override
    public final float getDensity() {
        return this.layoutNode.getDensity();
    }

    @Override
    public final Object getParentData() {
        return this.layoutNode.getParentData();
    }

    @Override
    public final float getFontScale() {
        return this.layoutNode.getFontScale();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.layoutNode.node.layoutDirection;
    }

    @Override
    public final void placeAt(long position, float zIndex, LayerConfig layer) {
        setPosition(position);
        // When shallowPlacing is set, children are not placed, leaving only the position update.
        if (shallowPlacing) {
            return;
        }
        placeNodes();
    }

    @Override
    public final boolean isLookahead() {
        return true;
    }
}
