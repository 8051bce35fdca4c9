/*
 * Holds a node's packed position and packed size limits as 64-bit values, with the horizontal part
 * in the high 32 bits and the vertical part in the low 32 bits. The setters store a new value only
 * when it differs, then recompute the clamped width and height and the half-difference offset kept in
 * padding. Subclasses supply measure and layout.
 */
package unnamed;

public abstract class LayoutNode {
    public long position = 0;
    public long sizeSpec = DefaultValues.DEFAULT_PACKED;
    public long padding = 0;
    public int width;
    public int height;

    public abstract void layout(long maxSize, float extraHeight, ConfigAction updateCallback);

    public abstract int measure(BaseStorage constraints);

    public Object getExtra() {
        return null;
    }

    public int getLowBits() {
        return (int) (this.position & 4294967295L);
    }

    public int getHighBits() {
        return (int) (this.position >> 32);
    }

    public final void setPosition(long position) {
        if (!SizeUtils.isEqual(this.position, position)) {
            this.position = position;
            updateBounds();
        }
    }

    public final void setSize(long size) {
        if (!ConstraintsUtils.isEqual(this.sizeSpec, size)) {
            this.sizeSpec = size;
            updateBounds();
        }
    }

    // Clamps the packed position into the size limits and stores half the difference as the offset.
    public final void updateBounds() {
        this.width = RangeUtils.coerceIn((int) (this.position >> 32), ConstraintsUtils.minWidth(this.sizeSpec), ConstraintsUtils.maxWidth(this.sizeSpec));
        this.height = RangeUtils.coerceIn((int) (this.position & 4294967295L), ConstraintsUtils.minHeight(this.sizeSpec), ConstraintsUtils.maxHeight(this.sizeSpec));
        // Each half is truncated toward zero. For example, a raw width of 100 clamped up to 120
        // gives width = 120 and a high half of 10. A raw height of 50 clamped down to 43 gives a low
        // half of -3, which the mask keeps as its 32-bit two's-complement pattern.
        this.padding = (((long) ((this.width - (int) (this.position >> 32)) / 2)) << 32) | (4294967295L & ((this.height - (int) (this.position & 4294967295L)) / 2));
    }

    /**
     * The layer argument is ignored. This overload always forwards a null callback to the abstract
     * layout.
     */
    public void layout(long maxSize, float extraHeight, DrawLayer layer) {
        layout(maxSize, extraHeight, (ConfigAction) null);
    }
}
