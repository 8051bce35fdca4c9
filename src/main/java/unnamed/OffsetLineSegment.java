/*
 * Draws a wrapped CurvedTabShape shifted by a fixed offset, passing y minus the offset to its
 * addToPath with x and z unchanged, and always reports itself vertical.
 */
package unnamed;

public final class OffsetLineSegment extends ConnectionSpecHolder {
    public final CurvedTabShape source;
    public final float offset;

    public OffsetLineSegment(CurvedTabShape baseShape, float offset) {
        super((byte) 0);
        this.source = baseShape;
        this.offset = offset;
    }

    @Override
    public final boolean isVertical() {
        return true;
    }

    @Override
    public final void draw(float x, float y, float z, OutlinePath path) {
        this.source.addToPath(x, y - this.offset, z, path);
    }
}
