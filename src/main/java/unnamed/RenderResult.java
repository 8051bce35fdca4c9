/*
 * Measure result whose size, alignment lines and two handlers are fixed in final fields; the draw
 * handler is only handed out, while apply runs the apply handler against a node taken from owner.
 */
package unnamed;

import java.util.Map;

/**
 * Fixed measure result of a {@link RenderState}.
 *
 * <p>The {@link #apply()} method fetches the {@link RenderNode2} held by {@link #owner} and
 * forwards it to {@link #applyHandler}.
 */
public final class RenderResult implements MeasureResult {
    public final int width;
    public final int height;
    public final Map alignmentLines;
    public final ConfigAction drawHandler;
    public final ConfigAction applyHandler;
    public final RenderState owner;

    public RenderResult(int width, int height, Map alignmentLines, ConfigAction draw, ConfigAction apply, RenderState owner) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.drawHandler = draw;
        this.applyHandler = apply;
        this.owner = owner;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final Map getAlignmentLines() {
        return this.alignmentLines;
    }

    @Override
    public final ConfigAction getDrawHandler() {
        return this.drawHandler;
    }

    @Override
    public final void apply() {
        // The node is read from owner when apply is called, not at construction, so apply sees
        // whichever node owner holds at that moment.
        RenderNode2 p = this.owner.node;
        this.applyHandler.invoke(p);
    }
}
