/*
 * Places the animated child: centred in the constrained size (the measured child in the target
 * size when they differ), moved by the offset and the slide, with the layer block applied.
 */
package unnamed;

public final class PlaceWithLayer implements ConfigAction {
    public final Object node;
    public final AnimatedState slide;
    public final long measuredSize, targetSize, constrained;
    public final LayoutNode placed;
    public final long offset;
    public final LayerUpdate layer;

    public PlaceWithLayer(Object node, AnimatedState slide, long measuredSize, long targetSize, long constrained,
            LayoutNode placed, long offset, LayerUpdate layer) {
        this.node = node;
        this.slide = slide;
        this.measuredSize = measuredSize;
        this.targetSize = targetSize;
        this.constrained = constrained;
        this.placed = placed;
        this.offset = offset;
        this.layer = layer;
    }

    @Override
    public Object invoke(Object scope) {
        long slideOffset = slide != null ? ((PackedOffset) slide.getValue()).value : 0L;
        int x = (int) ((constrained >> 32) - (measuredSize >> 32)) / 2 + (int) (offset >> 32) + (int) (slideOffset >> 32);
        int y = (int) ((int) constrained - (int) measuredSize) / 2 + (int) offset + (int) slideOffset;
        placed.layout(((long) x << 32) | (y & 0xffffffffL), 0f, layer);
        return kotlin.Unit.INSTANCE;
    }
}
