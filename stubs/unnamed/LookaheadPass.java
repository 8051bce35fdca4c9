/*
 * The lookahead placement pass of a layout node (the renamed LookaheadPassDelegate): it counts
 * position changes and alignment changes so the node lays out again.
 */
package unnamed;

public class LookaheadPass {
    public final Alignments alignments = new Alignments();
    public int positionChanges;

    public void onPositionChanged() {
        positionChanges++;
    }

    public static final class Alignments {
        public boolean dirty;

        public void onAlignmentsChanged() {
            dirty = true;
        }
    }
}
