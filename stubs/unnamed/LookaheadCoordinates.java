/*
 * Coordinates over a lookahead state (the renamed LookaheadLayoutCoordinates): an offset is
 * moved by the measured positions of the state and each one it is placed in.
 */
package unnamed;

public final class LookaheadCoordinates implements Coordinates {
    public final LookaheadWrapper lookahead;

    public LookaheadCoordinates(LookaheadWrapper lookahead) {
        this.lookahead = lookahead;
    }

    @Override
    public boolean isAttached() {
        return lookahead.hasMeasureResult();
    }

    @Override
    public long toRootOffset(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        for (LookaheadWrapper w = lookahead; w != null; w = w.layoutNode.next == null ? null : w.layoutNode.next.getLookahead()) {
            x += (int) (w.measuredPosition >> 32);
            y += (int) w.measuredPosition;
        }
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    @Override
    public long mapToWindow(long offset) {
        // Window coordinates are treated as root coordinates in this stub; Compose also adds where
        // the root sits in the window.
        return toRootOffset(offset);
    }

    @Override
    public long mapFromWindow(long offset) {
        long origin = toRootOffset(0L);
        float x = Float.intBitsToFloat((int) (offset >> 32)) - Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) offset) - Float.intBitsToFloat((int) origin);
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }
}
