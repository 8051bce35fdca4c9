/* Builds segments from a source: its offset, advancing, and the position of a leaf. */
package unnamed;

public abstract class SegmentBuilder {
    public int offset;

    public void advance(int by) {
        offset += by;
    }

    public abstract int positionOf(LeafSource leaf);
}
