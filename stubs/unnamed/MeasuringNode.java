/* Stand-in for Compose's LayoutModifierNode (renamed): measures its child and is told where it was placed. */
package unnamed;

public interface MeasuringNode {
    MeasureOutcome measure(MeasureScope scope, Item measurable, long constraints);

    default void onPlaced(PlacementInfo info) {
    }
}
